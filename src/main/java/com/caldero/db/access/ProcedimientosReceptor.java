/*
 * Carries out each Receptor operation by handing it to the ImpPersistencia held by the base class,
 * building the SQL with GestorSentencias for the key and full-table queries and passing the
 * caller's SQL or objects through for the rest. Both list queries share one convention: the list
 * arrives with a prototype object at index 0, which is removed, and the rows found are then
 * appended to that same list. Every exception is rethrown unchanged to the command that called.
 */
package com.caldero.db.access;

import com.caldero.db.access.api.ImpPersistencia;
import com.caldero.db.access.api.Receptor;
import com.caldero.db.util.GestorSentencias;

import java.util.List;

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
	public void crearRegistro(Object objPersistente) throws Exception {
		try {
			getM_ImpPersistencia().add(objPersistente);
		} catch (Exception e) {
			throw e;
		}
	}


	@Override
	public void crearRegistrosEnBloque(Object listObjects) throws Exception {
		try {
			getM_ImpPersistencia().addBlocks(listObjects);
		} catch (Exception e) {
			throw e;
		}
	}


	@Override
	public void borrarRegistro(Object sqlDelete) throws Exception {
		try {
			getM_ImpPersistencia().remove(sqlDelete);
		} catch (Exception e) {
			throw e;
		}
	}


	@Override
	public void actualizarRegistro(Object sqlUpdate) throws Exception {
		try {
			getM_ImpPersistencia().update(sqlUpdate);
		} catch (Exception e) {
			throw e;
		}
	}


	@Override
	public void consultarTodosLosRegistros(Object objConsultado) throws Exception {
		try {
			List lista = (List) objConsultado;
			// An empty list makes remove(0) throw IndexOutOfBoundsException before any query runs;
			// for example [new X()] becomes [] and then receives one X per row.
			Object tipo = lista.remove(0);
			getM_ImpPersistencia().select(tipo, lista, GestorSentencias.crearSQLSELECT(tipo, getM_ImpPersistencia().getSCHEMA()));
		} catch (Exception e) {
			throw e;
		}
	}


	@Override
	public void consultarPorLlave(Object objConsultado) throws Exception {
		try {
			// The same object supplies the key for the SELECT and receives the row's values; with
			// ImpPersistenciaGenerico it stays unchanged when no row matches.
			getM_ImpPersistencia().selectPk(GestorSentencias.crearSQLSELECTPorLlave(objConsultado, getM_ImpPersistencia().getSCHEMA()), objConsultado);
		} catch (Exception e) {
			throw e;
		}
	}


	@Override
	public void consultarPorRangos(Object objConsultado, String query) throws Exception {
		try {
			List lista = (List) objConsultado;
			// Same list convention as above, but the caller's query is run as given instead of
			// being built.
			getM_ImpPersistencia().select(lista.remove(0), lista, query);
		} catch (Exception e) {
			throw e;
		}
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
