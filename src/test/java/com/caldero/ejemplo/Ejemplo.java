/*
 * Walks one Producto table through insert, lookup by key, update, range query, a stored procedure
 * call and a full listing, logging each result. Every step sets a command built on the same
 * receptor into the invocador before processing it, and crearTabla must run first so the table and
 * the SUBIR_PRECIOS alias exist.
 */
package com.caldero.ejemplo;

import com.caldero.date.util.GestorFechas;
import com.caldero.db.access.ActualizarRegistro;
import com.caldero.db.access.ConsultarPorRangos;
import com.caldero.db.access.ConsultarRegistro;
import com.caldero.db.access.ConsultarTodosRegistros;
import com.caldero.db.access.ImpPersistenciaGenerico;
import com.caldero.db.access.InsertarRegistro;
import com.caldero.db.access.LlamarProcedimiento;
import com.caldero.db.access.ProcedimientosReceptor;
import com.caldero.db.access.api.ComandosPersistentes;
import com.caldero.db.access.api.InvocadorDeComandos;
import com.caldero.db.access.api.Receptor;
import com.caldero.logs.util.GestorMensajes;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Ejemplo de uso sobre H2 en memoria: 
 * IMPLEMENTACION -> RECEPTOR -> COMANDO -> INVOCADOR...
 */
public class Ejemplo {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database after crearTabla closes its connection, so
	 * the table survives for the later steps.
	 */
	public static final String URL = "jdbc:h2:mem:ejemplo;DB_CLOSE_DELAY=-1";
	
	
	public static void main(String[] args) throws Exception {
		Logger log = new GestorMensajes(Ejemplo.class, "ejemplo.log", "console").getLogger();
		log.info("Fecha de hoy: " + GestorFechas.getFechaActual(GestorFechas.YYYY_MM_DD));
		crearTabla(URL);
		
		Receptor receptor = new ProcedimientosReceptor(new ImpPersistenciaGenerico(URL, "sa", "", "org.h2.Driver", "PUBLIC"));
		InvocadorDeComandos invocador = new InvocadorDeComandos();
		
		Producto[] productos = { new Producto(1, "Mesa", 120.0), new Producto(2, "Silla", 45.5), new Producto(3, "Lampara", 30.0) };
		invocador.setM_ComandosPersistentes(new InsertarRegistro(receptor));
		for (Producto nuevo : productos){
			invocador.procesarComando(nuevo);
		}
		log.info("Insertados: " + Arrays.toString(productos));
		
		Producto producto = new Producto();
		// Only the key is set; the lookup is expected to fill the other fields of this same
		// object.
		producto.id = 2;
		invocador.setM_ComandosPersistentes(new ConsultarRegistro(receptor));
		invocador.procesarComando(producto);
		log.info("Por llave: " + producto);
		
		invocador.setM_ComandosPersistentes(new ActualizarRegistro(receptor));
		invocador.procesarComando((Object) "UPDATE PUBLIC.Producto SET precio = 50 WHERE id = 2");
		log.info("Actualizado: " + consultar(invocador, new ConsultarTodosRegistros(receptor), null));
		
		// After the update to 50, only id 2 falls between 40 and 100; Mesa at 120 and Lampara at
		// 30 do not.
		log.info("Por rangos (precio 40 a 100): " + consultar(invocador, new ConsultarPorRangos(receptor), "SELECT * FROM PUBLIC.Producto WHERE precio BETWEEN 40 AND 100"));
		
		invocador.setM_ComandosPersistentes(new LlamarProcedimiento(receptor));
		log.info("Procedimiento SUBIR_PRECIOS: " + invocador.procesarComando("{call SUBIR_PRECIOS()}"));
		// With SUBIR_PRECIOS applied, prices read 130, 60 and 40.
		log.info("Todos los registros: " + consultar(invocador, new ConsultarTodosRegistros(receptor), null));
	}
	
	
	/**
	 * Corre un comando de consulta con una lista cuyo primer elemento es una instancia 
	 * de la entidad; retorna la lista con los registros
	 */
	public static List consultar(InvocadorDeComandos invocador, ComandosPersistentes comando, String query) throws Exception {
		List lista = new ArrayList();
		// A fresh Producto is added on every call, so the first element is always the entity
		// instance the command expects.
		lista.add(new Producto());
		invocador.setM_ComandosPersistentes(comando);
		// A null query picks the one-argument call used for ConsultarTodosRegistros; otherwise the
		// query text goes as the second argument.
		if (query == null){
			invocador.procesarComando(lista);
		}
		else {
			invocador.procesarComando(lista, query);
		}
		return lista;
	}
	
	
	/**
	 * Crea (de nuevo) la tabla Producto y el procedimiento SUBIR_PRECIOS
	 */
	public static void crearTabla(String url) throws Exception {
		Connection con = DriverManager.getConnection(url, "sa", "");
		// Table and column names match Producto's class and fields, with id first as the primary
		// key, as GestorSentencias requires; IF NOT EXISTS lets the alias survive repeated calls
		// on the same database.
		con.createStatement().execute("DROP TABLE IF EXISTS Producto; "
				+ "CREATE TABLE Producto (id INT PRIMARY KEY, nombre VARCHAR(50), precio DECIMAL(10,2)); "
				+ "CREATE ALIAS IF NOT EXISTS SUBIR_PRECIOS FOR 'com.caldero.ejemplo.Ejemplo.subirPrecios'");
		con.close();
	}
	
	
	/**
	 * Procedimiento almacenado (alias de H2): sube 10 el precio de cada producto
	 */
	public static void subirPrecios(Connection con) throws Exception {
		// H2 passes the calling session's connection as this first parameter, so no new connection
		// is opened.
		con.createStatement().executeUpdate("UPDATE Producto SET precio = precio + 10");
	}
	
}
