package com.caldero.db.access;

import com.caldero.db.access.api.ComandosPersistentes;
import com.caldero.db.access.api.Receptor;

/**
 * Clase que representa el comando persistente para actualizar un registro en la data... 
 * Se concreta desde ComandosPersistentes y extiende de ella porque cumple con lo necesario 
 * para invocar al Receptor correspondiente desde el proxy...   
 */
public class ActualizarRegistro extends ComandosPersistentes {
   
	
	private static final long serialVersionUID = 0;

	public ActualizarRegistro(Receptor a_Receptor){
		super(a_Receptor);
	}


	public void finalize() throws Throwable {
		super.finalize();
	}


	/**
	 * This command has no query form, so the call does nothing.
	 */
	@Override
	public void procesarComando(Object objConsultado, String query) {
		
	}


	@Override
	public void procesarComando(Object objPersistente) throws Exception {
		try {
			// With ProcedimientosReceptor this ends in update, which casts the object to String,
			// so it must be the full UPDATE statement.
			m_Receptor.actualizarRegistro(objPersistente);
		} catch (Exception e) {
			throw e;
		}
	}
	
	
}
