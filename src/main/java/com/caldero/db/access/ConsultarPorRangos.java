package com.caldero.db.access;

import com.caldero.db.access.api.ComandosPersistentes;
import com.caldero.db.access.api.Receptor;

/**
 * Clase que representa el comando persistente para consultar un registro usando rangos sobre la data... 
 * Se concreta desde ComandosPersistentes y extiende de ella porque cumple con lo necesario 
 * para invocar al Receptor correspondiente desde el proxy...   
 *
 */
public class ConsultarPorRangos extends ComandosPersistentes {
     
	
	private static final long serialVersionUID = 0;

	
	public ConsultarPorRangos(Receptor a_Receptor){
		super(a_Receptor);
	}


	public void finalize() throws Throwable {
		super.finalize();
	}


	/**
	 * Ejecuta el PROXY-COMMAND, recibiendo como parametros un objeto
	 * y la consulta... 
	 */
	@Override
	public void procesarComando(Object objConsultado, String query) throws Exception {
		try {
			// objConsultado must be a List whose first element is a sample instance; the receptor
			// removes it and appends one new instance per row of query.
			m_Receptor.consultarPorRangos(objConsultado, query);
		} catch (Exception e) {
			throw e;
		}
	}

	
	/**
	 * This command has no single-object form, so the call does nothing.
	 */
	@Override
	public void procesarComando(Object objPersistente) {
		
	}
	
	
	
	
}
