/*
 * Reference-counting contract: addRef takes one reference and release drops one.
 */
package com.valmezo.reusable.comobj;

public interface Closable {

	void addRef();

	void release();

}
