package com.caldero.date.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GestorFechasTest {

	@Test
	public void fechaFormatoSigloSlashSegunLargo() {
		assertEquals("2024/03/15", GestorFechas.getFechaFormatoSigloSlash("150324"));
		assertEquals("2024/03/15", GestorFechas.getFechaFormatoSigloSlash("0150324"));
		assertEquals("", GestorFechas.getFechaFormatoSigloSlash("15032024"));
	}
	
	
	@Test
	public void fechaActualComoNumeroYComoTexto() {
		assertEquals(Integer.parseInt(GestorFechas.getFechaActual(GestorFechas.YYYYMMDD)), GestorFechas.getFechaActual());
	}
	
}
