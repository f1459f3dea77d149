package com.caldero.db.access.api;

import java.io.Serializable;

/**
 * REFINED ABSTRACTION
 * es un objeto sobre el cual se ejecutan los COMANDOS...
 * Extiende la interfaz IMPLEMENTADA por otras clases
 * que implementa cada operacion de RECEPTOR
 * y tiene una referencia a un objeto IMPLEMENTACION
 * 
 */
public abstract class Receptor implements Serializable {
       
	private static final long serialVersionUID = 0;
	
	/**
	 * Every operation is forwarded to this object; it is replaceable through setM_ImpPersistencia.
	 */
	private ImpPersistencia m_ImpPersistencia;

	
	
	public Receptor(ImpPersistencia a_ImpPersistencia){
		m_ImpPersistencia = a_ImpPersistencia;
	}


	public void finalize() throws Throwable {
		super.finalize();
	}
	

	/**
	 * Parameters are Object so one signature fits both entities and plain SQL strings, as each
	 * implementation expects.
	 */
	public abstract void crearRegistro(Object objPersistent) throws Exception;
	
	public abstract void crearRegistrosEnBloque(Object listObjects) throws Exception;
	
	public abstract void borrarRegistro(Object sqlDelete) throws Exception;
	
	public abstract void actualizarRegistro(Object sqlUpdate) throws Exception;
	
	public abstract void consultarTodosLosRegistros(Object objConsultado) throws Exception;
	
	public abstract void consultarPorLlave(Object objConsultado) throws Exception;
	
	public abstract void consultarPorRangos(Object objConsultado, String query) throws Exception;

	
	/**
	 * Returns true on success; failures come back only as exceptions, never as false.
	 */
	public boolean llamarProcedimiento(String storedProcedure) throws Exception {
		try {
			return getM_ImpPersistencia().callProcedure(storedProcedure);
		} catch (Exception e) {
			throw e;
		}
	}
	

	public ImpPersistencia getM_ImpPersistencia() {
		return m_ImpPersistencia;
	}


	/**
	 * Replacing the implementation does not separate data: the connection and schema in
	 * ImpPersistencia are static and stay shared.
	 */
	public void setM_ImpPersistencia(ImpPersistencia m_ImpPersistencia) {
		this.m_ImpPersistencia = m_ImpPersistencia;
	}
	
	
}
