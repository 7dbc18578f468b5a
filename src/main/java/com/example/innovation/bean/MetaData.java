/*
 * Holds a field list, a root name and a total-property name, with toString rendering them as
 * JSON-style text.
 */
package com.example.innovation.bean;

import java.util.List;

public class MetaData {
	private List<Fields> fields;

	private String root;

	private String totalProperty;

	public void setFields(List<Fields> fields) {
		this.fields = fields;
	}

	public List<Fields> getFields() {
		return this.fields;
	}

	public void setRoot(String root) {
		this.root = root;
	}

	public String getRoot() {
		return this.root;
	}

	public void setTotalProperty(String totalProperty) {
		this.totalProperty = totalProperty;
	}

	public String getTotalProperty() {
		return this.totalProperty;
	}

	@Override
	public String toString() {
		// Concatenates the text: the list prints via its own toString, the two strings are quoted
		// unescaped, and a null string appears as "null".
		return "{\"fields\": "+ fields +",\"root\": \"" + root + "\",\"totalProperty\": \"" + totalProperty + "\"}";
	}
}
