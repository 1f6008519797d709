/*
 * Base for conditions whose judge method says whether a given notification ends a wait.
 */
package com.valmezo.reusable.comobj.icontact;

abstract class Ender
{
    abstract  boolean judge(IContactNotification msg) ;
}
