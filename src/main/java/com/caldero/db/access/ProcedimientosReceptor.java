package com.caldero.db.access;

import com.caldero.db.access.api.ImpPersistencia;
import com.caldero.db.access.api.Receptor;

/**
 * Clase que representa el REFINED ABSTRACTION...!
 * Extiende desde la interfaz Receptor la cual 
 * es una ABSTRACTION y por tanto define N operaciones a ser implementadas por esta REFINED-ABSTRACTION...
 * que son usadas por las ORDERS (PROXY-COMMAND-ORDER) desde la clase ComandosPersistentes.
 *
 */
public class ProcedimientosReceptor extends Receptor {
     
	
	private static final long serialVersionUID = 0;
	
	
	public ProcedimientosReceptor(ImpPersistencia a_ImpPersistencia){
		super(a_ImpPersistencia);
	}

	public void finalize() throws Throwable {
		
	}


	@Override
	public void crearRegistro(Object objPersistente) {
		
	}


	@Override
	public void crearRegistrosEnBloque(Object listObjects) {
		
	}


	@Override
	public void borrarRegistro(Object sqlDelete) {
		
	}


	@Override
	public void actualizarRegistro(Object sqlUpdate) {
		
	}


	@Override
	public void consultarTodosLosRegistros(Object objConsultado) {
		
	}


	@Override
	public void consultarPorLlave(Object objConsultado) {
		
	}


	@Override
	public void consultarPorRangos(Object objConsultado, String query) {
		
	}
	
	
	@Override
	public boolean llamarProcedimiento(String storedProcedure) throws Exception {
		try {
			return getM_ImpPersistencia().callProcedure(storedProcedure);
		} catch (Exception e) {
			throw e;
		}
	}
	
	
}
