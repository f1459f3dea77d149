package com.caldero.date.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GestorFechas {

	/**
	 * Each pattern constant is handed to SimpleDateFormat as is; the methods that take a format
	 * accept any pattern, not only these.
	 */
	public static final String YYYYMMDD = "yyyyMMdd";
	public static final String YYYY_MM_DD = "yyyy-MM-dd";
	public static final String HHMMSS = "HHmmss";
	public static final String HH_MM_SS = "HH:mm:ss";
	public static final String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
	
	
	
	/**
	 * Retorna la fecha actual formato yyyyMMdd (Siglo actualy, Mes, Dia)
	 * @return
	 */
	public static final int getFechaActual(){
		Date  fechaActual = new Date();
		// A new formatter is built on every call because SimpleDateFormat is not thread-safe, so
		// one shared static instance would need synchronization.
		SimpleDateFormat sdf = new SimpleDateFormat(YYYYMMDD);
		return Integer.parseInt(sdf.format(fechaActual));
	}	
	
	
	/**
	 * Retorna la hora del Sistema en formato: HHmmss (hora de 0 a 23, min, seg)
	 * @return
	 */
	public static final int getHoraActual(){
		Date  fechaActual = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat(HHMMSS);
		// Leading zeros are lost in the int, so 09:05:03 comes back as 90503, five digits instead
		// of six.
		return Integer.parseInt(sdf.format(fechaActual));
	}
	
	
	/**
	 * Retorna la fecha actual segun formato pasado como parametro
	 * [yyyyMMdd - yyyy-MM-dd]
	 * @return
	 */
	public static final String getFechaActual(String formato){
		Date  fechaActual = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat(formato);
		return sdf.format(fechaActual);	
	}
	
	
	/**
	 * Retorna la hora actual segun formato pasado como parametro
	 * [HHmmss - HH:mm:ss]
	 * @return
	 */
	public static final String getHoraActual(String formato){
		Date  fechaActual = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat(formato);
		return sdf.format(fechaActual);
	}
	
	
	/**
	 * Retorna la fecha y hora actual segun formato pasado como parametro
	 * [yyyyMMddHHmmss - yyyy-MM-dd HH:mm:ss]
	 * @return
	 */
	public static final String getFechaHoraActual(String formato){
		Date  fechaActual = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat(formato);
		return sdf.format(fechaActual);
	}
	
	
	/**
	 * Retona la Fecha en formato "siglo/mm/dd"
	 * Solo recibe fechas sobre el rango siglo XXI
	 * 
	 * @param fecha DDMMAA
	 * @return siglo/mm/dd
	 */
	public static final String getFechaFormatoSigloSlash(String fecha){
		String resultado = "";
		try {
			
			// Input is DDMMAA and becomes 20AA/MM/DD; a 7-character input skips its first
			// character. Any other length, a null, or a non-numeric year all return an empty
			// string.
			if (fecha.length() == 6){
				resultado += (Integer.parseInt(fecha.substring(4,6)) + 2000);
				resultado += "/";
				resultado += fecha.substring(2,4);
				resultado += "/";
				resultado += fecha.substring(0,2);
			}
			else if (fecha.length() == 7){
				resultado += (Integer.parseInt(fecha.substring(5,7)) + 2000);
				resultado += "/";
				resultado += fecha.substring(3,5);
				resultado += "/";
				resultado += fecha.substring(1,3);
			}
		
		} catch (Exception e) {
			
		}
		return resultado;
	}
	
}
