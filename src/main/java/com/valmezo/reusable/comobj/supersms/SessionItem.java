/*
 * Serializable pairing of an issued serial number with its instance ID.
 */
package com.valmezo.reusable.comobj.supersms;

import java.io.Serializable;

class SessionItem implements Serializable {

	private static final long serialVersionUID = -5585971352977330484L;

	int num;
	
	String instId;

}
