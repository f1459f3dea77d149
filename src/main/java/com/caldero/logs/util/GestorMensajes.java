/*
 * Configures log4j from in-memory properties and provides a Logger for the given class; any
 * existing log file is first renamed with a timestamp so each run starts a fresh one.
 */
package com.caldero.logs.util;

import com.caldero.date.util.GestorFechas;

import java.io.File;
import java.util.Properties;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class GestorMensajes 
{
	private Logger logger = null;
	
	public GestorMensajes(Class clase, String filename, String logtype)
	{
		BasicConfigurator.configure();               
	    Properties config = new Properties();
	    
	    // Si ya existe el fichero de LOG, se renombra añadiéndole la marca de tiempo
	    try
		{
			File f = new File(filename);
			if (f.exists()) 
			{
				// For "app.log" the old file becomes "app" plus the YYYYMMDDHHMMSS timestamp plus
				// ".log"; a name without ".log" makes substring throw, and the empty catch leaves
				// the file unrenamed.
				String newFileName = new StringBuffer(filename.substring(0,filename.indexOf(".log"))).append(GestorFechas.getFechaHoraActual(GestorFechas.YYYYMMDDHHMMSS)).append(".log").toString();
				f.renameTo(new File(newFileName));
			}
		} 
		catch (Exception e) 
		{
		}
	    
	    
	    
	    // Any trimmed value other than "console" selects the file setup; the console branch sets
	    // no rootLogger, so its output relies on the appender BasicConfigurator attached.
	    if(logtype.trim().equals("console"))
	    {
		    config.setProperty("log4j.appender", "org.apache.log4j.ConsoleAppender");
			config.setProperty("log4j.appender.ImmediateFlush","true");
	    }
	    else
	    {
		    config.setProperty("log4j.rootLogger",            "debug,file");
			config.setProperty("log4j.appender.file",         "org.apache.log4j.RollingFileAppender");
			config.setProperty("log4j.appender.file.File",    filename);
		    config.setProperty("log4j.appender.file.layout",  "org.apache.log4j.PatternLayout");
		    config.setProperty("log4j.appender.file.layout.ConversionPattern", "[%p] %d - %m%n");
	    }
		
	    PropertyConfigurator.configure(config);
	    logger = Logger.getLogger(clase);
	}

	public Logger getLogger() 
	{
		return logger;
	}	    
	
}
