package com.caldero.db.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;

/**
 * Arma las sentencias SQL de una entidad y llena la entidad con un registro...
 * La tabla es el nombre simple de la clase de la entidad (en el schema dado),
 * las columnas son sus campos declarados no estaticos, con los mismos nombres;
 * el primer campo declarado es la llave primaria.
 */
public class GestorSentencias {

	
	/**
	 * Retorna la sentencia INSERT de la entidad pasada como parametro
	 * @param entidad
	 * @param schema
	 * @return INSERT INTO schema.Clase (campo1, ...) VALUES (valor1, ...)
	 */
	public static final String crearSQLINSERT(Object entidad, String schema) throws Exception {
		StringBuffer campos = new StringBuffer();
		StringBuffer valores = new StringBuffer();
		// Names and values are appended in the same pass, so the nth column always pairs with the
		// nth value. With no instance fields both lists end up empty, as "()".
		for (Field campo : getCampos(entidad)){
			if (campos.length() > 0){
				campos.append(", ");
				valores.append(", ");
			}
			campos.append(campo.getName());
			valores.append(getValorSQL(campo.get(entidad)));
		}
		return "INSERT INTO " + getTabla(entidad, schema) + " (" + campos + ") VALUES (" + valores + ")";
	}
	
	
	/**
	 * Retorna la sentencia SELECT de todos los registros de la tabla de la entidad
	 * @param entidad
	 * @param schema
	 * @return SELECT * FROM schema.Clase
	 */
	public static final String crearSQLSELECT(Object entidad, String schema){
		return "SELECT * FROM " + getTabla(entidad, schema);
	}
	
	
	/**
	 * Retorna la sentencia SELECT del registro cuya llave (primer campo) 
	 * tiene el valor que trae la entidad
	 * @param entidad
	 * @param schema
	 * @return SELECT * FROM schema.Clase WHERE llave = valor
	 */
	public static final String crearSQLSELECTPorLlave(Object entidad, String schema) throws Exception {
		// The key is the first declared instance field. A class with no instance fields makes
		// get(0) throw IndexOutOfBoundsException.
		Field llave = getCampos(entidad).get(0);
		return crearSQLSELECT(entidad, schema) + " WHERE " + llave.getName() + " = " + getValorSQL(llave.get(entidad));
	}
	
	
	/**
	 * Copia el registro actual del ResultSet en los campos de la entidad
	 * cuyo nombre es una columna (sin importar mayusculas);
	 * los campos sin columna, y los primitivos cuya columna es NULL, quedan como estan
	 * @param entidad
	 * @param rs
	 */
	public static final void populate(Object entidad, ResultSet rs) throws Exception {
		ResultSetMetaData meta = rs.getMetaData();
		for (Field campo : getCampos(entidad)){
			// Every column is checked for each field, so if two labels match the same field, the
			// later column is the one that stays.
			for (int i = 1; i <= meta.getColumnCount(); i++){
				// Labels may come back in another case (ID for id). A NULL column is skipped for
				// primitive fields, because setting null on a primitive throws.
				if (meta.getColumnLabel(i).equalsIgnoreCase(campo.getName()) && (rs.getObject(i) != null || !campo.getType().isPrimitive())){
					campo.set(entidad, getValorCampo(rs.getObject(i), campo.getType()));
				}
			}
		}
	}
	
	
	/**
	 * Retorna la tabla de la entidad: schema.Clase
	 */
	private static String getTabla(Object entidad, String schema){
		return schema + "." + entidad.getClass().getSimpleName();
	}
	
	
	/**
	 * Retorna los campos declarados no estaticos de la entidad, en su orden
	 */
	private static List<Field> getCampos(Object entidad){
		List<Field> campos = new ArrayList<Field>();
		for (Field campo : entidad.getClass().getDeclaredFields()){
			if (!Modifier.isStatic(campo.getModifiers())){
				// Needed so private and package fields can be read and written by reflection.
				campo.setAccessible(true);
				campos.add(campo);
			}
		}
		return campos;
	}
	
	
	/**
	 * Retorna el valor escrito como literal SQL:
	 * NULL, numeros y booleanos tal cual, lo demas entre comillas simples
	 */
	private static String getValorSQL(Object valor){
		if (valor == null){
			return "NULL";
		}
		if (valor instanceof Number || valor instanceof Boolean){
			return valor.toString();
		}
		// Single quotes are doubled inside the literal: O'Hara becomes 'O''Hara'.
		return "'" + valor.toString().replace("'", "''") + "'";
	}
	
	
	/**
	 * Convierte un numero de la columna al tipo numerico del campo
	 */
	private static Object getValorCampo(Object valor, Class<?> tipo){
		// Only int, long and double fields, and their wrappers, are converted: a BIGINT 5 becomes
		// int 5 and a DECIMAL 120.00 becomes 120.0. Any other field type gets the column value
		// unchanged.
		if (!(valor instanceof Number)){
			return valor;
		}
		Number numero = (Number) valor;
		if (tipo == int.class || tipo == Integer.class){
			return numero.intValue();
		}
		if (tipo == long.class || tipo == Long.class){
			return numero.longValue();
		}
		if (tipo == double.class || tipo == Double.class){
			return numero.doubleValue();
		}
		return valor;
	}
	
}
