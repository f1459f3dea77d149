package com.caldero.db.access.api;

import java.io.Serializable;

/**
 * COMMAND INTERFACE
 * Representa al Comando Persistente y es implementada por 
 * SUB-COMANDOS PERSISTENTES (instancias de Inserir, Borrar, Consultar, Actualizar, etc...).
 * Cada clase es una orden para operar sobre la data...
 * 
 */
public abstract class ComandosPersistentes implements Serializable {

	/**
	 * Set by the constructor; subclasses call the receptor through this field.
	 */
	public Receptor m_Receptor;


	public ComandosPersistentes(Receptor a_Receptor){
		m_Receptor = a_Receptor;
	}


	public void finalize() throws Throwable {
		super.finalize();
	}


	public abstract void procesarComando(Object objPersistent) throws Exception;
	

	/**
	 * Default does nothing, so commands without a query form silently ignore this call.
	 */
	public void procesarComando(Object objConsultado, String query) throws Exception {
		
	}

	
	/**
	 * Defined here, so any command can run a stored procedure through its receptor.
	 */
	public boolean procesarComando(String storedProcedure) throws Exception {
		try {
			return m_Receptor.llamarProcedimiento(storedProcedure);
		} catch (Exception e) {
			throw e;
		}
	}

}
