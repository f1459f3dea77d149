/*
 * Checks GestorFechas through its results: which string lengths yield a slashed full date, that
 * today as a number equals its YYYYMMDD text, and that the time patterns print 3 p.m. as 15.
 */
package com.caldero.date.util;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class GestorFechasTest {

	@Test
	public void fechaFormatoSigloSlashSegunLargo() {
		// Six digits, and seven with a leading digit, both expect 2024/03/15; eight digits expect
		// an empty string.
		assertEquals("2024/03/15", GestorFechas.getFechaFormatoSigloSlash("150324"));
		assertEquals("2024/03/15", GestorFechas.getFechaFormatoSigloSlash("0150324"));
		assertEquals("", GestorFechas.getFechaFormatoSigloSlash("15032024"));
	}
	
	
	@Test
	public void fechaActualComoNumeroYComoTexto() {
		assertEquals(Integer.parseInt(GestorFechas.getFechaActual(GestorFechas.YYYYMMDD)), GestorFechas.getFechaActual());
	}
	
	
	@Test
	public void horaDeLaTardeEnRelojDe24Horas() throws Exception {
		Date tarde = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-15 15:30:00");
		assertEquals("153000", new SimpleDateFormat(GestorFechas.HHMMSS).format(tarde));
		assertEquals("15:30:00", new SimpleDateFormat(GestorFechas.HH_MM_SS).format(tarde));
		assertEquals("20240315153000", new SimpleDateFormat(GestorFechas.YYYYMMDDHHMMSS).format(tarde));
	}
	
}
