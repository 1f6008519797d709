package com.valmezo.reusable.comobj.service;

import com.valmezo.reusable.log.Logger;

/**
 *
 * <p>Description: 用于在服务组件执行时提供相应的上下文服务功能</p>
 */
public interface SLEEComponentContext {
        /**
         * getComponentRegistry
         *
         * @param compName String
         * @param registryKey String
         * @return String
         */
        String getComponentRegistry(String compName, String registryKey);
        /**
         * getComponentRegistryByProgID
         *
         * @param progID String
         * @param registryKey String
         * @return String
         */
        String getComponentRegistryByProgID(String progID,
                String registryKey);
        /**
         * getComponentClassByProgID
         *
         * @param progID String
         * @return String
         */
        String getComponentClassByProgID(String progID);
        /**
         * getDBConnectionManager
         *
         * @return DBConnectionManager
         */
        DBConnectionManager getDBConnectionManager();
        /**
         *
         * getLogger
         *
         * @return Logger
         */
	 Logger getLogger();
	   /**
	    *
	    * getJmsConnManager
	    *
	    * @return JmsConnManager
	    */
	   JmsConnManager getJmsConnManager();
}
