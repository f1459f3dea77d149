package com.caldero.ejemplo;

/**
 * Entidad del ejemplo y de las pruebas: tabla Producto, 
 * su llave primaria es el primer campo (id)...
 */
public class Producto {

	/**
	 * id has to stay the first declared field, because GestorSentencias uses the first field as
	 * the key.
	 */
	public int id;
	public String nombre;
	/**
	 * A Double rather than a double, so a NULL price can be stored and written as NULL.
	 */
	public Double precio;
	
	
	public Producto(){
	}
	
	
	public Producto(int id, String nombre, Double precio){
		this.id = id;
		this.nombre = nombre;
		this.precio = precio;
	}
	
	
	public String toString(){
		return id + " " + nombre + " " + precio;
	}
	
}
