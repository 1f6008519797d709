// Stands in for the Ice 3.2 runtime (no registry serves it): what a servant learns about the request it serves.
package Ice;

import java.util.Map;

public final class Current
{
	public ObjectAdapter adapter;
	public Connection con;		// null for a collocated call
	public Identity id;
	public String facet;
	public String operation;
	public OperationMode mode;
	public Map<String, String> ctx;
	public int requestId;
}
