/*
 * Checks both logger modes of GestorMensajes: file mode keeps the old log under a new name before
 * writing, and console mode writes to standard output.
 */
package com.caldero.logs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GestorMensajesTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();
	
	
	@Test
	public void modoFicheroRenombraElAnteriorYEscribeEnElNuevo() throws Exception {
		File fichero = carpeta.newFile("app.log");
		Files.write(fichero.toPath(), "anterior".getBytes());
		new GestorMensajes(GestorMensajesTest.class, fichero.getPath(), "file").getLogger().info("mensaje nuevo");
		assertTrue(new String(Files.readAllBytes(fichero.toPath())).contains("mensaje nuevo"));
		// The old file is expected to be renamed to app plus 14 digits plus .log, keeping its
		// earlier content untouched.
		File[] renombrados = carpeta.getRoot().listFiles((dir, nombre) -> nombre.matches("app\\d{14}\\.log"));
		assertEquals(1, renombrados.length);
		assertEquals("anterior", new String(Files.readAllBytes(renombrados[0].toPath())));
	}
	
	
	@Test
	public void modoConsolaEscribeEnLaSalida() {
		PrintStream salida = System.out;
		ByteArrayOutputStream capturado = new ByteArrayOutputStream();
		// System.out is replaced before GestorMensajes is built and restored in finally, so later
		// tests print normally even if construction fails.
		System.setOut(new PrintStream(capturado, true));
		try {
			new GestorMensajes(GestorMensajesTest.class, new File(carpeta.getRoot(), "consola.log").getPath(), "console").getLogger().info("mensaje en consola");
		} finally {
			System.setOut(salida);
		}
		assertTrue(capturado.toString().contains("mensaje en consola"));
	}
	
}
