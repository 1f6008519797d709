/*
 * Holds a class name and a map of configuration strings.
 */
package com.valmezo.reusable.comobj.service;

import java.util.Map;

public class ComponentRegistry {
	public String className;
	public Map<String, String> configs;
	public ComponentRegistry(String className){
		this.className = className;
	}

}
