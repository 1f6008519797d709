/*
 * Exposes a SOAP service described by WSDL through IDispatch, so callers reach its operations by
 * name with Variant arguments. A caller first stores connector properties and calls mssoapinit to
 * fix the WSDL location, service and port. After that, invoke hands every other method name to
 * invokeMethod. It reads the WSDL, picks the port type and operation, sets up the Axis call,
 * converts the Variants to part values, and maps output parts back into the result and into the
 * argument Variants. A server fault is kept in faultCode and faultString, where getProperty and
 * invoke can read it later.
 */
package com.valmezo.reusable.comobj.ws;

import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.comobj.service.SLEEComponentContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;
import com.ibm.wsdl.extensions.soap.SOAPOperationImpl;

import java.net.PasswordAuthentication;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.wsdl.Definition;
import javax.wsdl.Input;
import javax.wsdl.Operation;
import javax.wsdl.Output;
import javax.wsdl.Part;
import javax.wsdl.PortType;
import javax.wsdl.Service;
import javax.xml.namespace.QName;

import org.apache.axis.AxisProperties;
import org.apache.wsif.WSIFException;
import org.apache.wsif.WSIFMessage;
import org.apache.wsif.WSIFOperation;
import org.apache.wsif.WSIFPort;
import org.apache.wsif.WSIFService;
import org.apache.wsif.WSIFServiceFactory;
import org.apache.wsif.providers.ProviderUtils;
import org.apache.wsif.providers.soap.apacheaxis.WSIFDynamicProvider_ApacheAxis;
import org.apache.wsif.providers.soap.apacheaxis.WSIFPort_ApacheAxis;
import org.apache.wsif.util.WSIFPluggableProviders;
import org.apache.wsif.util.WSIFUtils;

public class SoapClientByWSIF implements IDispatch{
	static final String EndPointURL_Key = "EndPointURL";
	static final String AuthUser_Key = "AuthUser";
	static final String AuthPassword_Key = "AuthPassword";
	static final String Timeout_Key = "Timeout";
	static final String SoapAction_Key = "SoapAction";
	SLEEComponentContext comContext = null;
	ComputingContext computingContext = null;
	/**
	 * Holds settings keyed by the *_Key constants above; invokeMethod reads it again on every
	 * call, so changes take effect on the next operation.
	 */
	HashMap<String,String> connectorProperties = new HashMap();
	String faultCode = "";
	String faultString = "";
	/**
	 * Set by mssoapinit, and also overwritten by invokeMethod when it picks a port type, so a
	 * chosen port stays in use on later calls.
	 */
	String portName = null;
	String serviceName = null;
	String wsdlFile = null;
	
	static{
		// The instance is discarded, so any effect comes from constructing it or loading its
		// class.
		new MyHttpSender();		
		
		// Sends commons-logging to SimpleLog at error level, limits Axis to 50 HTTP connections
		// per host and in total, and makes the Axis dynamic provider handle the SOAP binding
		// namespace; any Throwable is swallowed so the class still loads.
		try{
			System.setProperty("org.apache.commons.logging.Log", "org.apache.commons.logging.impl.SimpleLog");
			
			System.setProperty("org.apache.commons.logging.simplelog.defaultlog", "error");

			AxisProperties.setProperty("axis.http.client.maximum.connections.per.host", "50");

			AxisProperties.setProperty("axis.http.client.maximum.total.connections", "50");

			WSIFPluggableProviders.overrideDefaultProvider("http://schemas.xmlsoap.org/wsdl/soap/", new WSIFDynamicProvider_ApacheAxis());
		}
		catch(Throwable e){}
	}
	
	/**
	 * Fills dest from a returned part value: a List or ArrayOfString becomes a one-dimensional
	 * array of strings, and anything else becomes its string form.
	 */
	void convertObject2Variant(Variant dest,Object source) throws Exception{
		int i;
		List list;
		
		if(source instanceof List)
		{
			list = (List)source;
			if(list.size() > 0)
			{
				// The bound is the highest index, so a list of 3 items gives bound 2, and elements
				// 0, 1 and 2 are each set from an index Variant and a string Variant; an empty
				// list leaves dest unchanged.
				dest.dimVariant(new int[]{list.size() - 1},computingContext,false);
				for(i = 0;i < list.size();i++)
				{
					dest.setElementAt(new Variant[]{new Variant(i,null),new Variant(list.get(i).toString(),null)});
				}
			}
		}
		else
		if(source instanceof ArrayOfString)   // string array results
		{
			ArrayOfString arrayOfString = (ArrayOfString)source;
			// A null or empty string array leaves dest as it was.
			if(arrayOfString.string != null && arrayOfString.string.length > 0)
			{
				dest.dimVariant(new int[]{arrayOfString.string.length - 1},computingContext,false);
				for(i = 0;i < arrayOfString.string.length;i++)
				{
					dest.setElementAt(new Variant[]{new Variant(i,null),new Variant(arrayOfString.string[i].toString(),null)});
				}			
			}
		}
		else
			dest.setValue(source.toString());
	}
	
	 /**
	  * Works out where each output part goes: back into an argument with the same input name, into
	  * the return value, or into an extra trailing argument. For example, inNames [a,b] and
	  * outNames [b,r,x] give b as InOut at index 1, r as Return, and x as Out at index 2, so
	  * exactly 3 arguments are required.
	  */
	 private ParamUsage[] fillParamUsage(String operationName, int argsLength,String[] inNames, String[] outNames) throws Exception{				

		ParamUsage[] paramUsages = new ParamUsage[outNames.length];				

		for (int i = 0; i < paramUsages.length; i++){
			paramUsages[i] = new ParamUsage();			
		}
		boolean hasReturnValue = false;
		int outParamCount = 0;
		int i,j;

		for (i = 0; i < outNames.length; i++){
			boolean isOutOnly = true;			

			for (j = 0; j < inNames.length; j++){
				if (inNames[j].equals(outNames[i]))
				{
					isOutOnly = false;
					paramUsages[i].usageType = ParamUsageType.UsageInOut;
					paramUsages[i].index = j;
					break;
				}
			}

			// Only the first output part not matched by an input becomes the return value; each
			// later one takes the next argument slot after all the inputs.
			if (isOutOnly){
				if (!hasReturnValue){
					hasReturnValue = true;
					paramUsages[i].usageType = ParamUsageType.UsageReturn;
				}
				else{
					paramUsages[i].usageType = ParamUsageType.UsageOut;
					paramUsages[i].index = inNames.length + outParamCount;
					outParamCount++;
				}
			}
		}		

		int paramsNeeded = inNames.length + outParamCount;

		// Throws an Exception naming the operation and the required count when the caller's
		// argument count differs.
		if (argsLength != paramsNeeded){
				throw new Exception("\u8c03\u7528WebService\u65b9\u6cd5[" + operationName + "]\u53c2\u6570\u4e2a\u6570\u9519\u8bef\uff0c\u5e94\u8be5\u63d0\u4f9b" + paramsNeeded + "\u4e2a\u53c2\u6570\u3002");			
			}

	   return paramUsages;

	}
	public String getConnectorProperty(String key){
		return connectorProperties.get(key);
	}
	 public String getFaultCode(){
		return faultCode;
	}
	public String getFaultString(){
		return faultString;
	}
	/**
	 * Supports ConnectorProperty with one key argument, and FaultString and FaultCode with none;
	 * any other name throws NoSuchFieldException.
	 */
	public com.valmezo.reusable.util.Variant getProperty(java.lang.String propertyName,com.valmezo.reusable.util.Variant[] args) throws Exception{
		if(propertyName.equalsIgnoreCase("ConnectorProperty")){
			if(args.length != 1)
				throw new InvalidParameterCountException();
			else
				return new Variant(getConnectorProperty(args[0].toString()),computingContext);
		}
		else
		if(propertyName.equalsIgnoreCase("FaultString")){
			if(args.length != 0)
				throw new InvalidParameterCountException();
			else
				return new Variant(getFaultString(),computingContext);
		}
		else
		if(propertyName.equalsIgnoreCase("FaultCode")){
			if(args.length != 0)
				throw new InvalidParameterCountException();
			else
				return new Variant(getFaultCode(),computingContext);
		}
		else
			throw new NoSuchFieldException();
	}
	public com.valmezo.reusable.util.Variant invoke(java.lang.String methodName,com.valmezo.reusable.util.Variant[] args) throws Exception{
		// Forwards to getProperty with the same name, so exactly one key argument is needed.
		if(methodName.equalsIgnoreCase("ConnectorProperty")){
			return getProperty(methodName,args);
		}
		else
		if(methodName.equalsIgnoreCase("mssoapinit")){
			return msSoapInit(args);
		}
		else
		if(methodName.equalsIgnoreCase("faultstring")){
			// Ignores args and returns the fault text left by the last failed call.
			return new Variant(getFaultString(),computingContext);
		}
		else 
			return invokeMethod(wsdlFile,methodName,null,null,portName,"axis",args);
		

	}
	Variant invokeMethod(
			java.lang.String wsdlLocation,java.lang.String operationName,String inputName,String outputName,
			java.lang.String portName,java.lang.String protocol,com.valmezo.reusable.util.Variant[] args
	) throws Exception{
		// Clears the previous fault so a successful call reports empty strings.
		faultString = "";
		faultCode = "";
		
		String serviceNS = null;
		String portTypeNS = null;
		String portTypeName = null;
		boolean isUseAxisClient = "axis".equals(protocol);		
		
		// Find out if authentication is called for.
		String userName  = connectorProperties.get(AuthUser_Key);
		if ( userName == null )
			userName = "";						
		String password = connectorProperties.get(AuthPassword_Key);
		if ( password == null )
			password = "";						
		
		String endPointUrl = connectorProperties.get(EndPointURL_Key);		
		String soapAction = connectorProperties.get(SoapAction_Key);		
		// Stays at 30000 ms when the Timeout property is missing or not an integer.
		int timeout = 30000;
		try{
			timeout = Integer.parseInt(connectorProperties.get(Timeout_Key));
		}
		catch(Exception e){}
		// Get WSDL
		String wsdlLocationWithTimeout = wsdlLocation;
		// With the default timeout, an http location gets "|__sleetimeout=30000" appended; a zero
		// or negative timeout adds nothing and leaves the Axis call timeout unset.
		if (timeout>0 && wsdlLocation.startsWith("http"))
			wsdlLocationWithTimeout +="|__sleetimeout="+timeout;

			// Strip the domain portion of the user name if present.
			int posDomain = userName.indexOf('\\');
			String wsdlUserName = userName;
			if ( posDomain != -1 )
				wsdlUserName = userName.substring(posDomain + 1);
			Definition def = WSIFUtils.readWSDLThroughAuthProxy(wsdlLocationWithTimeout, new java.net.PasswordAuthentication(wsdlUserName, password.toCharArray()));
			
			
				
			   Service service    = WSIFUtils.selectService(def, serviceNS, serviceName);


		 Map portTypes =
		                WSIFUtils.getAllItems(def, "PortType");
				// Runs only when the WSDL has more than one port type. With no port name, the
				// first port type whose binding of the same QName has an extensibility element
				// class named with "soap" is taken. After that portName is set, so later keys
				// match only by an equal name.
				if ( portTypes.size() > 1 ){
					Iterator i = portTypes.keySet().iterator();
					find:
					while ( i.hasNext() ){
						QName qn = (QName)i.next();
						if ( portName == null ){
							List extElements = def.getBinding(qn).getExtensibilityElements();
							for ( Iterator ii = extElements.iterator(); ii.hasNext(); ){
								if ( ii.next().getClass().getName().contains("soap") ){
									portName = qn.getLocalPart();
									portTypeName = qn.getLocalPart();
									portTypeNS = qn.getNamespaceURI();
									continue find;
								}
							}
						}
						else{
							// Matching ignores case, and portName is then replaced by the exact
							// spelling from the WSDL.
							if ( portName.equalsIgnoreCase(qn.getLocalPart()) ){
								portName = qn.getLocalPart();
								portTypeName = qn.getLocalPart();
								portTypeNS = qn.getNamespaceURI();
								break find;
							}
						}
					}
				}
			 
			PortType   portType   = WSIFUtils.selectPortType(def, portTypeNS, portTypeName);
				

			WSIFServiceFactory factory = WSIFServiceFactory.newInstance();
			WSIFService dpf = factory.getService(def, service, portType);

			WSIFPort port = null;

			// The port is looked up by the same name as the port type chosen above.
			if ( portName == null )
				port = dpf.getPort();
			else
				port = dpf.getPort(portName);			
			
			// Credentials, timeout and an EndPointURL override apply only to Axis ports; an
			// endpoint override replaces the address given in the WSDL.
			if ( port instanceof WSIFPort_ApacheAxis ){
				WSIFPort_ApacheAxis axisPort = (WSIFPort_ApacheAxis) port;
				axisPort.getCall().setUsername(userName);
				axisPort.getCall().setPassword(password);
				if ( timeout > 0 )
					axisPort.getCall().setTimeout(timeout);
				if ( endPointUrl != null )
					axisPort.getTransport().setUrl(endPointUrl);
			}
			
			// Resolves the message names case-insensitively and rewrites operationName to its
			// exact WSDL spelling, which the exact-match loop below depends on. A second operation
			// with the same name throws.
			if(inputName == null && outputName == null){
			
               // The following are only used for overloading resolution.
				List operationList = portType.getOperations();
				boolean found = false;

				Iterator i = operationList.iterator();
				while ( i.hasNext() ){

					Operation op = (Operation) i.next();

					String name = op.getName();

					if ( !name.equalsIgnoreCase(operationName) )
					{
					 continue;
				
					}

					if ( found ){
						throw new Exception("Operation '" + operationName	+ "' is overloaded. " +
							"Please specify the operation in the form " + "'operationName:inputMessageName:outputMesssageName' to distinguish it"
						);

					}

					found = true;
					operationName = name;

						Input opInput = op.getInput();
				
						inputName = opInput.getName();


						Output opOutput = op.getOutput();

						outputName = opOutput.getName();
					
				}		
			}
				
			// Replaces the SOAPAction URI on the binding operation's SOAP element before the
			// operation is created from it.
			if(soapAction != null){
				List extes;
				extes = ((WSIFPort_ApacheAxis)port).getPort().getBinding().getBindingOperation(operationName, inputName, outputName).getExtensibilityElements();
				for (Object exte : extes) {
					if (exte instanceof SOAPOperationImpl) {
							((SOAPOperationImpl)exte).setSoapActionURI(soapAction);	
							
					}
				}	
			}
			WSIFOperation operation = port.createOperation(operationName, 
					inputName, outputName);

				WSIFMessage input = operation.createInputMessage();
				WSIFMessage output = operation.createOutputMessage();			
				WSIFMessage fault = operation.createFaultMessage();
				List operationList = portType.getOperations();
				boolean found = false;
				String[] inNames = new String[0];
				String[] outNames = new String[0];
				Class[] inTypes = new Class[0];
				Class[] outTypes = new Class[0];
				Iterator i = operationList.iterator();
				while ( i.hasNext() ){
					Operation op = (Operation) i.next();
					String name = op.getName();

					// Matches case-sensitively here, relying on the name already being normalised
					// above.
					if ( !name.equals(operationName) )
						continue;

					if ( found ){
						throw new Exception("overloaded operations are not supported in this sample");
					}
					found = true;
					{			
						Input opInput = op.getInput();
						if ( opInput != null ){
							List parts = opInput.getMessage().getOrderedParts(null);
							// For a wrapped document-literal message, the wrapper part is replaced
							// by its child parts, so arguments line up with the inner fields.
							unWrapIfWrappedDocLit(parts, name, def);
							int count = parts.size();
							inNames = new String[count];
							inTypes = new Class[count];
							retrieveSignature(parts, inNames, inTypes);
						}
						// Extra arguments are allowed here; fillParamUsage later checks the exact
						// count, including out-only parameters.
						if ( args.length < inNames.length ){
							throw new Exception("\u8c03\u7528WebService\u65b9\u6cd5[" + operationName + "]\u53c2\u6570\u4e2a\u6570\u4e0d\u8db3\uff0c\u5e94\u8be5\u63d0\u4f9b" + inNames.length + "\u4e2a\u53c2\u6570\u3002");
						}

						for (int pos = 0; pos < inNames.length; pos++){

							Variant arg = args[pos];
						
							Object value = null;
							Class c = inTypes[pos];
							if ( c.equals(String.class) ){
								value = arg.toString();
							}
							else if ( c.equals(double.class) ){
								value = new Double(arg.getDouble());
							}
							else if ( c.equals(float.class) ){
								value = new Float((float) arg.getDouble());
							}
							else if ( c.equals(int.class) ){
								// Numbers are read as double and narrowed, so 2.9 becomes 2 for an
								// int part.
								value = new Integer((int) arg.getDouble());
							}
							else if ( c.equals(boolean.class) ){
								value = new Boolean(arg.getBoolean());
							}
							else{
								throw new Exception("not know how to convert '" + arg + "' into " + c);
							}

							input.setObjectPart(inNames[pos], value);

						}					
						
			   Output opOutput = op.getOutput();

                   if ( opOutput != null ){
						List parts = opOutput.getMessage().getOrderedParts(null);
						// The response wrapper is looked up under the operation name plus
						// "Response".
						unWrapIfWrappedDocLit(parts, name+"Response", def);
						int count = parts.size();
						outNames = new String[count];
						outTypes = new Class[count];
						retrieveSignature(parts, outNames, outTypes);
					}			   
									
		
				}
			}
				if ( !found ){
					throw new Exception("no operation " + operationName + " was found in port type " + portType.getQName());
				}

			
				

				{
				
					// Checked after the input message is filled but before the request is sent, so
					// a count mismatch makes no network call.
					ParamUsage[] paramUsages = fillParamUsage(operationName,args.length, inNames, outNames);				

					boolean respOK = operation.executeRequestResponseOperation(input, output, fault);

				  	Variant result = new Variant(computingContext);

					if ( respOK ){

						for (int pos = 0; pos < outNames.length; pos++) {
							String name = outNames[pos];						
							// Writes InOut and Out values back into the caller's argument
							// Variants, so those arguments act as output slots.
							if (paramUsages[pos].usageType.equals(ParamUsageType.UsageInOut) || paramUsages[pos].usageType.equals(ParamUsageType.UsageOut)){
								convertObject2Variant(args[paramUsages[pos].index],output.getObjectPart(name));								
							}
							else if (paramUsages[pos].usageType.equals(ParamUsageType.UsageReturn))
								convertObject2Variant(result,output.getObjectPart(name));
						}
					}
					else{
						// Collects every fault part as a string, then keeps the FaultString and
						// FaultCode entries, or empty strings when they are absent, before
						// throwing with the full map.
						HashMap errors = new HashMap();

						Iterator i1 = fault.getPartNames();

						while( i1.hasNext() ){
							String name = (String) i1.next();

							errors.put(name, fault.getObjectPart(name).toString());

						}

						faultString  = (String)errors.get("FaultString");
						faultCode  = (String)errors.get("FaultCode");
						if (faultString == null)
							faultString = "";
						if (faultCode == null)
							faultCode = "";
						throw new Exception("\u8c03\u7528WebService\u65b9\u6cd5[" + operationName + "]\u8fd4\u56de\u670d\u52a1\u5668\u7aef\u5931\u8d25\uff0c\u63cf\u8ff0\uff1a" + errors.toString());
					}

					return result;
				}					

	}
	 void msSoapInit(String wsdlFile){
		this.wsdlFile = wsdlFile;
		this.serviceName = null;
		this.portName = null;
	}
	/**
	 * Stores the WSDL location, service name and port name used by every later operation call
	 * through invoke.
	 */
	void msSoapInit(String wsdlFile,String serviceName,String portName){
		this.wsdlFile = wsdlFile;
		this.serviceName = serviceName;
		this.portName = portName;
	}
	/**
	 * Accepts one to three arguments. Names not given become null, and any other count throws.
	 * Returns an empty string Variant.
	 */
	private Variant msSoapInit(Variant[] args) throws Exception{
		if(args != null && args.length == 1)
			msSoapInit(args[0].toString());
		else if(args != null && args.length == 2){
			msSoapInit(args[0].toString(),args[1].toString(),null);
		}
		else if(args != null && args.length == 3){
			msSoapInit(args[0].toString(),args[1].toString(),args[2].toString());
		}
		else
			throw new InvalidParameterCountException();
		return new Variant("",computingContext);
	}
	 /**
	  * Fills names and types from the first names.length parts, using the part type or else its
	  * element name. Only string, double, float, int and boolean are told apart; any other local
	  * name is mapped to String.
	  */
	 private void retrieveSignature(List parts, String[] names, Class[] types) throws Exception{

		for (int i = 0; i < names.length; i++) {
			Part part = (Part) parts.get(i);
			names[i] = part.getName();
			QName partType = part.getTypeName();
			if (partType == null) {
				partType = part.getElementName();
			}
			if (partType == null) {
				throw new Exception("part " + names[i] + " must have type name declared");
			}
			String s = partType.getLocalPart();
			if ("string".equals(s)) {
				types[i] = String.class;
			} else if ("double".equals(s)) {
				types[i] = double.class;
			} else if ("float".equals(s)) {
				types[i] = float.class;
			} else if ("int".equals(s)) {
				types[i] = int.class;
			} else if ("boolean".equals(s)) {
				types[i] = boolean.class;
			} else {
				types[i] = String.class;
			}
		}
	}
	public void setComputingContext(ComputingContext cc){
		computingContext = cc;
	}
	public void setConnectorProperty(String key,String value){
		connectorProperties.put(key,value);
	}
	/**
	 * Only ConnectorProperty is writable, and it takes exactly a key and a value.
	 */
	public void setProperty(java.lang.String propertyName,com.valmezo.reusable.util.Variant[] args) throws Exception{
		if(propertyName.equalsIgnoreCase("ConnectorProperty")){
			if(args.length != 2)
				throw new InvalidParameterCountException();
			else
				setConnectorProperty(args[0].toString(),args[1].toString());
		}
		else throw new NoSuchFieldException();
	}
	
	 /**
	  * Changes parts in place: the wrapper part is removed and its unwrapped children are added at
	  * the end; with no wrapper, or no children, the list stays as it was.
	  */
	 private void unWrapIfWrappedDocLit(List parts, String operationName, Definition def) throws WSIFException{

		Part p = ProviderUtils.getWrapperPart(parts, operationName);

		if (p != null) {
			List unWrappedParts = ProviderUtils.unWrapPart(p, def);
			if (unWrappedParts != null && unWrappedParts.size() > 0) {
				parts.remove(p);
				parts.addAll(unWrappedParts);
			}
		}

	}
	 enum ParamUsageType{
			UsageIn, UsageInOut, UsageOut, UsageReturn
		}
	/**
	 * index stays -1 for a return value; for InOut and Out it is the position in the caller's
	 * argument array.
	 */
	class ParamUsage{		
		int index = -1;	
		ParamUsageType usageType = ParamUsageType.UsageIn;
	}
}
