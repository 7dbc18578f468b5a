/*
 * A group heading: subject text plus id.
 */
package com.example.innovation.question;

public class ParentSubjectItem {
	public String subject;
	public long id;
}
