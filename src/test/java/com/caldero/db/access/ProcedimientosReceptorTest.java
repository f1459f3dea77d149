/*
 * Runs every receptor operation against an in-memory H2 database, mostly through
 * InvocadorDeComandos, and checks the stored rows by reading the whole table back as Producto
 * strings. Each test starts from a freshly recreated Producto table, so rows from one test never
 * reach another. The shared invocador is reused by setting a new command before every call.
 */
package com.caldero.db.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.caldero.db.access.api.InvocadorDeComandos;
import com.caldero.ejemplo.Ejemplo;
import com.caldero.ejemplo.Producto;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/**
 * Cada operacion por InvocadorDeComandos, el comando, ProcedimientosReceptor 
 * e ImpPersistenciaGenerico sobre H2 en memoria
 */
public class ProcedimientosReceptorTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes, so
	 * the table made in prepararBase is still there for later connections.
	 */
	private static final String URL = "jdbc:h2:mem:prueba;DB_CLOSE_DELAY=-1";
	private ProcedimientosReceptor receptor;
	private InvocadorDeComandos invocador = new InvocadorDeComandos();
	
	
	@Before
	public void prepararBase() throws Exception {
		Ejemplo.crearTabla(URL);
		receptor = new ProcedimientosReceptor(new ImpPersistenciaGenerico(URL, "sa", "", "org.h2.Driver", "PUBLIC"));
	}
	
	
	private void insertar(Producto... productos) throws Exception {
		// The command must be set before procesarComando; every product then goes through the same
		// InsertarRegistro instance.
		invocador.setM_ComandosPersistentes(new InsertarRegistro(receptor));
		for (Producto producto : productos){
			invocador.procesarComando(producto);
		}
	}
	
	
	private String todos() throws Exception {
		return Ejemplo.consultar(invocador, new ConsultarTodosRegistros(receptor), null).toString();
	}
	
	
	@Test
	public void insertarYConsultarPorLlave() throws Exception {
		insertar(new Producto(1, "Mesa", 120.0), new Producto(2, "Silla", 45.5));
		Producto producto = new Producto();
		producto.id = 2;
		invocador.setM_ComandosPersistentes(new ConsultarRegistro(receptor));
		invocador.procesarComando(producto);
		assertEquals("2 Silla 45.5", producto.toString());
	}
	
	
	@Test
	public void crearRegistrosEnBloquePasaElLoteDe100() throws Exception {
		List<Producto> productos = new ArrayList<Producto>();
		// Builds 101 products, one more than the 100 in the test's name, and expects all of them
		// to be counted afterwards.
		for (int i = 1; i <= 101; i++){
			productos.add(new Producto(i, "P" + i, 1.0));
		}
		receptor.crearRegistrosEnBloque(productos);
		assertEquals(101, Ejemplo.consultar(invocador, new ConsultarTodosRegistros(receptor), null).size());
	}
	
	
	@Test
	public void actualizarRegistro() throws Exception {
		insertar(new Producto(1, "Mesa", 120.0));
		invocador.setM_ComandosPersistentes(new ActualizarRegistro(receptor));
		// The cast to Object picks the procesarComando overload that takes an Object, passing the
		// raw UPDATE text; the stored price 20 is expected back as 20.0.
		invocador.procesarComando((Object) "UPDATE PUBLIC.Producto SET precio = 20 WHERE id = 1");
		assertEquals("[1 Mesa 20.0]", todos());
	}
	
	
	@Test
	public void borrarRegistro() throws Exception {
		insertar(new Producto(1, "Mesa", 120.0), new Producto(2, "Silla", 45.5));
		receptor.borrarRegistro("DELETE FROM PUBLIC.Producto WHERE id = 1");
		assertEquals("[2 Silla 45.5]", todos());
	}
	
	
	@Test
	public void consultarTodosYPorRangos() throws Exception {
		insertar(new Producto(1, "Mesa", 120.0), new Producto(2, "Silla", 45.5), new Producto(3, "Lampara", 30.0));
		assertEquals("[1 Mesa 120.0, 2 Silla 45.5, 3 Lampara 30.0]", todos());
		assertEquals("[1 Mesa 120.0, 2 Silla 45.5]", Ejemplo.consultar(invocador, new ConsultarPorRangos(receptor),
				"SELECT * FROM PUBLIC.Producto WHERE precio BETWEEN 40 AND 130 ORDER BY id").toString());
	}
	
	
	@Test
	public void llamarProcedimiento() throws Exception {
		insertar(new Producto(1, "Mesa", 120.0));
		invocador.setM_ComandosPersistentes(new LlamarProcedimiento(receptor));
		assertTrue(invocador.procesarComando("{call SUBIR_PRECIOS()}"));
		// SUBIR_PRECIOS adds 10 to each price, so 120.0 becomes 130.0.
		assertEquals("[1 Mesa 130.0]", todos());
	}
	
	
	/**
	 * Sesiones abiertas en la base de prueba, contando la de esta consulta
	 */
	private int sesionesAbiertas() throws Exception {
		// Because this connection is counted too, a result of 1 means no other session, such as
		// one left by the receptor, is still open.
		Connection con = DriverManager.getConnection(URL, "sa", "");
		ResultSet rs = con.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS");
		rs.next();
		int sesiones = rs.getInt(1);
		con.close();
		return sesiones;
	}
	
	
	@Test
	public void cadaFallaSeLanzaYCierraLaConexion() throws Exception {
		insertar(new Producto(1, "Mesa", 120.0));
		// Reusing id 1 breaks the primary key, so the insert must throw SQLException, leave only
		// the counting session, and keep the first row.
		assertThrows(SQLException.class, () -> insertar(new Producto(1, "Otra", 1.0)));
		assertEquals(1, sesionesAbiertas());
		assertEquals("[1 Mesa 120.0]", todos());
		Connection con = DriverManager.getConnection(URL, "sa", "");
		// Dropping the table makes each following receptor call fail, one per operation, so every
		// failure path is checked for the exception and for a closed connection.
		con.createStatement().execute("DROP TABLE Producto");
		con.close();
		ThrowingRunnable[] fallas = {
				() -> receptor.crearRegistrosEnBloque(Arrays.asList(new Producto(2, "Silla", 1.0))),
				() -> receptor.borrarRegistro("DELETE FROM PUBLIC.Producto"),
				() -> receptor.actualizarRegistro("UPDATE PUBLIC.Producto SET precio = 1"),
				() -> receptor.consultarPorLlave(new Producto()),
				() -> todos(),
				() -> receptor.llamarProcedimiento("{call SUBIR_PRECIOS()}") };
		for (ThrowingRunnable falla : fallas){
			assertThrows(SQLException.class, falla);
			assertEquals(1, sesionesAbiertas());
		}
	}
	
	
	@Test
	public void conexionPorJndi() throws Exception {
		// The in-memory JNDI context is shared, so other InitialContext instances in this JVM see
		// the name bound here.
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.osjava.sj.MemoryContextFactory");
		System.setProperty("org.osjava.sj.jndi.shared", "true");
		JdbcDataSource origen = new JdbcDataSource();
		origen.setURL(URL);
		origen.setUser("sa");
		new InitialContext().bind("jdbc/caldero", origen);
		// Built from the JNDI name and schema alone, this receptor reaches the same H2 database
		// whose table prepararBase already made.
		receptor = new ProcedimientosReceptor(new ImpPersistenciaGenerico("jdbc/caldero", "PUBLIC"));
		insertar(new Producto(1, "Mesa", 120.0));
		assertEquals("[1 Mesa 120.0]", todos());
	}
	
}
