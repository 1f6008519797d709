/*
 * Serializable per-phone record holding its SessionItem entries in the order they were issued.
 */
package com.valmezo.reusable.comobj.supersms;

import java.io.Serializable;
import java.util.Vector;

public class PhoneSessionData implements Serializable {

	private static final long serialVersionUID = 4305053941025566864L;

	Vector<SessionItem> items = new Vector<SessionItem>();

	PhoneSessionData() {
	}

}
