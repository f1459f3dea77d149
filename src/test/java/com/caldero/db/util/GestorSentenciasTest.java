/*
 * Checks the INSERT text of GestorSentencias and how populate fills a Producto from H2 rows.
 */
package com.caldero.db.util;

import static org.junit.Assert.assertEquals;

import com.caldero.ejemplo.Producto;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

public class GestorSentenciasTest {

	@Test
	public void insertConComillaYNulo() throws Exception {
		// The apostrophe in O'Hara is doubled and the null Double precio becomes NULL.
		assertEquals("INSERT INTO PUBLIC.Producto (id, nombre, precio) VALUES (7, 'O''Hara', NULL)",
				GestorSentencias.crearSQLINSERT(new Producto(7, "O'Hara", null), "PUBLIC"));
	}
	
	
	@Test
	public void populateConvierteNumerosYDejaLosCamposSinColumnaOPrimitivosNulos() throws Exception {
		Connection con = DriverManager.getConnection("jdbc:h2:mem:");
		// ID comes back as BIGINT, which populate narrows to the int id; precio has no column, so
		// 9.5 stays; the second row's NULL ID is skipped for the primitive id, leaving 5.
		ResultSet rs = con.createStatement().executeQuery("SELECT CAST(5 AS BIGINT) AS ID, 'Mesa' AS NOMBRE UNION ALL SELECT NULL, 'Silla'");
		rs.next();
		Producto producto = new Producto(0, null, 9.5);
		GestorSentencias.populate(producto, rs);
		assertEquals("5 Mesa 9.5", producto.toString());
		rs.next();
		GestorSentencias.populate(producto, rs);
		con.close();
		assertEquals("5 Silla 9.5", producto.toString());
	}
	
}
