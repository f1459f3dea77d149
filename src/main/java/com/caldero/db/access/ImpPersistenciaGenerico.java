package com.caldero.db.access;

import com.caldero.db.access.api.ImpPersistencia;
import com.caldero.db.util.GestorSentencias;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;
import java.util.List;

/**
 * Esta es la clase IMPLEMENTACION para Persistencia (JDBC)...! 
 * Representa/define el manejador de la data de la aplicacion.
 * Encapsula logica para manejar los datos ya existentes en la data...
 * Es llamado desde la abstraccion...
 *
 */
public class ImpPersistenciaGenerico extends ImpPersistencia {
     
	
	private static final long serialVersionUID = 0;
	
		
	
	//constructor para conexion DBCP/JNDI
	public ImpPersistenciaGenerico(String jndiName, String schemaDB) {
		super(jndiName, schemaDB);
	}
	
	
	
	
	//constructor para conexion STANDARD 
	public ImpPersistenciaGenerico(String urlBase, String userDB, String passwordDB, String driverDB, String schemaDB) {
		super(urlBase, userDB, passwordDB, driverDB, schemaDB);
	}

	public void finalize() throws Throwable {
		super.finalize();
	}
	
	
	

	/**
	 * Implementa el metodo add para la entidad 
	 * que recibe por parametro...
	 * 
	 */
	public final void add(Object sqlInsert) throws Exception {
		Statement sta = null;
		try{
			setConnection();
			sta = CONNECTION.createStatement();
			// The INSERT is built from the entity's fields and the schema set at construction.
			sta.executeUpdate(GestorSentencias.crearSQLINSERT(sqlInsert, SCHEMA));
		}catch(Exception e){
			throw e;
		}finally{
			// cerrar also closes the shared static connection, so every operation opens a fresh
			// one through setConnection.
			cerrar(sta);
		}
	}

	
	
	/**
	 * Implementa el metodo add en bloque para un registro en la data...
	 * 
	 */	
	public final void addBlocks(Object listObjects) throws Exception{
		Statement sta = null;
		try{
			setConnection();
			sta = CONNECTION.createStatement();
			// Each element is an entity turned into its own INSERT; a non-List argument throws
			// ClassCastException.
			List list = ((List) listObjects);
			Iterator iterator = list.iterator();
			int conta = 0;
			while (iterator!=null && iterator.hasNext()){
				// The batch is sent every 100 statements before the next is added, so 250 objects
				// go out as 100, 100, then the last 50 after the loop. An empty list only runs an
				// empty batch.
				if (conta==100){
					conta=0;
					sta.executeBatch();
				}
				else if (conta>=list.size()){
					conta=0;
					sta.executeBatch();
				}
				sta.addBatch(GestorSentencias.crearSQLINSERT(iterator.next(), SCHEMA));
				conta++;
			}
			// ejecuta las sentencias que quedaron pendientes en el ultimo bloque
			sta.executeBatch();
		}catch(Exception e){
			throw e;
		}finally{
			cerrar(sta);
		}
	}
	
	
	
	/**
	 * Implementa el metodo remove para un registro en la data...
	 * 
	 */
	public final void remove(Object sqlDelete) throws Exception{
		Statement sta = null;
		try{
			setConnection();
			sta = CONNECTION.createStatement();
			// The argument must be the complete DELETE statement as a String; the schema is not
			// applied here.
			sta.executeUpdate((String) sqlDelete);
		}catch(Exception e){
			throw e;
		}finally{
			cerrar(sta);
		}
	}
	
	
	
	/**
	 * Implementa el metodo update para un registro en la data...
	 * 
	 */
	public final void update(Object sqlUpdate) throws Exception{
		Statement sta = null;
		try{
			setConnection();
			sta = CONNECTION.createStatement();
			// The argument must be the complete UPDATE statement as a String; the schema is not
			// applied here.
			sta.executeUpdate((String) sqlUpdate);
		}catch(Exception e){
			throw e;
		}finally{
			cerrar(sta);
		}
	}

	
	
	/**
	 * entidades que se consultan por su primaryKey...
	 */
	public final void selectPk(String sqlSelectByPk, Object retorno) throws Exception{
		Statement sta = null;
		ResultSet rs = null;
		try{
			setConnection();
			sta = CONNECTION.createStatement();
			rs = sta.executeQuery(sqlSelectByPk);
			// Only the first row is used; with no row, retorno keeps its previous values.
			if (rs!=null && rs.next()){
				GestorSentencias.populate(retorno, rs);
			}
		}catch(Exception e){
			throw e;
		}finally{
			// Closing the statement also closes its ResultSet under JDBC, so rs needs no separate
			// close.
			cerrar(sta);
		}
	}

	
	
	/**
	 * entidades que se consultan a traves de un recorrer
	 * la condicion mediante sentencia SELECT...
	 */
	public final void select(Object tipo, List lstResultados, String sqlSelect) throws Exception{
		Statement sta = null;
		ResultSet rs = null;
		try {
			setConnection();
			sta = CONNECTION.createStatement();
			rs = sta.executeQuery(sqlSelect);
			while(rs!=null && rs.next()){
				// A fresh instance per row, built through the no-arg constructor of the sample's
				// class, so that class needs one. The sample itself is never added; rows are
				// appended after any existing elements.
				tipo = tipo.getClass().newInstance();
				GestorSentencias.populate(tipo, rs);
				lstResultados.add(tipo);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			cerrar(sta);
		}
	}

	
	
	/**
	 * Invoca a un procedimiento almacenado en la base de datos...
	 * 
	 */
	public final boolean callProcedure(String storedProcedure) throws Exception{
		CallableStatement csta = null;
		try{
			setConnection();
			csta = CONNECTION.prepareCall(storedProcedure);
			csta.execute();
			// Returns true whenever execute does not throw, whatever execute itself returns.
			return true;
		}catch (Exception e) {
			throw e;
		}finally{
			cerrar(csta);
		}
	}
	
	
	
	/**
	 * Cierra la sentencia (y con ella su ResultSet) y la conexion,
	 * tambien cuando la operacion falla...
	 */
	private void cerrar(Statement sta) throws Exception{
		// The statement is closed before the connection it belongs to.
		if (sta!=null) sta.close();
		if (CONNECTION!=null) CONNECTION.close();
	}
	
}
