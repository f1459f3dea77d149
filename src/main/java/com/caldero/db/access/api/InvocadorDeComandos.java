package com.caldero.db.access.api;

import java.io.Serializable;

/**
 * INVOKER
 * Solicita al COMMAND que lleve a cabo la peticion...
 * Le permite al COMMAND tener la resposabilidad de como llevar a cabo la peticion...
 * 
 */

public class InvocadorDeComandos implements Serializable {

	private static final long serialVersionUID = 0;

	/**
	 * Null until setM_ComandosPersistentes runs; any procesarComando before that throws
	 * NullPointerException.
	 */
	private ComandosPersistentes m_ComandosPersistentes;
	
	

	public void finalize() throws Throwable {
		super.finalize();
	}

	
	
	/**
	 * Metodos para procesar todos los comandos de consulta... 
	 * Los MODELADOS DEL NEGOCIO invocan esta funcion;
	 * de esta forma:
	 * commandProxy = new ConsultarRegistro(receptor);
	 * invocador.setM_ComandosPersistentes(commandProxy);
	 * invocador.procesarComando(--ENTIDADCONSULTADA--);!
	 
	 * el objeto del modelado en si va a recibir de regreso el 
	 * resultado de la consulta...!
	 */
	public void procesarComando(Object objPersistente) throws Exception{
		try {
			// Results come back inside the object passed in, filled in place or added to the list.
			m_ComandosPersistentes.procesarComando(objPersistente);
		} catch (Exception e) {
			throw e;
		}
	}

	
	
	
	/**
	 * metodo sobreescrito para colocar los resultados del query en la lista que le llega como parametro
	 * @param objConsultado
	 * @param query
	 * @throws Exception
	 */
	public void procesarComando(Object objConsultado, String query) throws Exception{
		try {
			// Only ConsultarPorRangos acts on this form; the other commands do nothing with it.
			m_ComandosPersistentes.procesarComando(objConsultado, query);
		} catch (Exception e) {
			throw e;
		}
	}
	
	
	
	
	
	
	/**
	 * Metodo: PROCESAR COMANDO STORED-PROCEDURE...
	 * Para invocar la ejecucion de un procedimiento almacenado en el SERVIDOR...
	 * Para ejecutar un procedimiento almacenado primero se debe crear el proxy del comando, 
	 * asignarlo al Invocador con setM_ComandosPersistentes y luego se debe llamar a:
	 * invocador.procesarComando(<** el String con el procedimiento a ejecutar **>)...!
	 * @param storedProcedure
	 * @return
	 * @throws Exception
	 */
	public boolean procesarComando(String storedProcedure) throws Exception{
		try {
			// Works with any command set here, because procesarComando(String) is defined in
			// ComandosPersistentes.
			return m_ComandosPersistentes.procesarComando(storedProcedure);
		} catch (Exception e) {
			throw e;
		}
	}
	
	
	
	/**
	 * The command can be swapped between calls, so one invoker can serve several operations.
	 */
	public void setM_ComandosPersistentes(ComandosPersistentes m_ComandosPersistentes) {
		this.m_ComandosPersistentes = m_ComandosPersistentes;
	}
	
	
}
