package com.caldero.db.access;

import com.caldero.db.access.api.ComandosPersistentes;
import com.caldero.db.access.api.Receptor;

/**
 * Clase que representa el comando persistente invocar un procedimiento almacenado... 
 * Se concreta desde ComandosPersistentes y extiende de ella porque cumple con lo necesario 
 * para invocar al Receptor correspondiente desde el proxy...   
 */
public class LlamarProcedimiento extends ComandosPersistentes {
     
	
	private static final long serialVersionUID = 0;

	
	
	public LlamarProcedimiento(Receptor a_Receptor){
		super(a_Receptor);
	}
	
	
	public void finalize() throws Throwable {
		super.finalize();
	}


	/**
	 * This command has no single-object form. Stored procedures run through
	 * procesarComando(String), inherited from ComandosPersistentes.
	 */
	@Override
	public void procesarComando(Object objPersistente) {
		
	}

}
