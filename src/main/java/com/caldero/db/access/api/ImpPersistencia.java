/*
 * Holds the connection settings and opens JDBC connections for concrete persistence classes, which
 * implement the abstract operations and call setConnection before each one. CONNECTION, SCHEMA and
 * TIPO are static, so every instance shares one connection and the schema and mode set by
 * whichever constructor ran last, while url, usuario, password, className and jndi belong to each
 * instance.
 */
package com.caldero.db.access.api;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;

import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * IMPLEMENTOR
 * Esta es la clase abstracta IMPLEMENTACION para Persistencia...! 
 * Define las interfaces/metodos para ser implementados
 * por IMPLEMENTACIONES CONCRETAS!!!
 * 
 */
public abstract class ImpPersistencia implements Serializable {
     
	protected static Connection CONNECTION = null;
	protected static String SCHEMA = null;
	private String url = null;
	private String password = null;
	private String usuario = null;
	private String className = null;
	private String jndi = null;	
	/**
	 * 0 connects through DriverManager with this instance's url and credentials, 1 through a
	 * DataSource looked up by its JNDI name.
	 */
	private static byte TIPO = 0; 	//JDBC || DATASOURCE

	
	
	
	//constructor para invocar conexion STANDARD 
	public ImpPersistencia(String urlBase, String userDB, String passwordDB, String driverDB, String schemaDB)		{
		url = urlBase;
		password = passwordDB;
		usuario = userDB;
		className = driverDB;
		SCHEMA = schemaDB;
		TIPO = 0;
	}
	
	
	
	
	//constructor para conexion DBCP/JNDI
	public ImpPersistencia( String jndiName, String schemaDB ) {
		jndi = jndiName;
		SCHEMA = schemaDB;
		TIPO = 1;
	}
	       

	
	public void finalize() throws Throwable {
		super.finalize();
	}

	
	public abstract void add(Object sqlInsert) throws Exception;
	
	public abstract void addBlocks(Object listObjects) throws Exception;
	
	public abstract void remove(Object sqlDelete) throws Exception;
	
	public abstract void update(Object sqlUpdate) throws Exception;
	
	public abstract void selectPk(String sqlSelectByPk, Object retorno) throws Exception;
	
	public abstract void select(Object tipo, List lstResultados, String sqlQuery) throws Exception;
	
	public abstract boolean callProcedure(String storedProcedure) throws Exception;
	
	
	
	
	public final void setConnection() throws Exception {
		try{
			// An open connection is reused; ImpPersistenciaGenerico closes it after each
			// operation, so there the next call opens a fresh one.
			if (CONNECTION==null || CONNECTION.isClosed()){
			
				if (TIPO==0){
					// Loads the driver class by name before DriverManager is asked for a
					// connection.
					Class.forName(className);
					
					CONNECTION = DriverManager.getConnection(url, usuario, password);
				}
				else if (TIPO==1){
					InitialContext initialContext = new InitialContext();
					
					DataSource datasource = (DataSource)initialContext.lookup(jndi);
					
					CONNECTION = datasource.getConnection();
				}
			}
		}catch (Exception e){
			throw e;
		}
	}
	
	
	public String getSCHEMA() {
		return SCHEMA;
	}
	
}
