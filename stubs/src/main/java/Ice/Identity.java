// Stands in for the Ice 3.2 runtime (no registry serves it): the Slice struct Ice::Identity.
package Ice;

import IceInternal.BasicStream;

import java.util.Objects;

public final class Identity
{
	public String name;
	public String category;

	public Identity()
	{
	}

	public Identity(String name, String category)
	{
		this.name = name;
		this.category = category;
	}

	public boolean equals(java.lang.Object o)
	{
		return o instanceof Identity && Objects.equals(name, ((Identity)o).name) && Objects.equals(category, ((Identity)o).category);
	}

	public int hashCode()
	{
		return Objects.hash(name, category);
	}

	public Identity clone()
	{
		return new Identity(name, category);
	}

	public void __write(BasicStream __os)
	{
		__os.writeString(name);
		__os.writeString(category);
	}

	public void __read(BasicStream __is)
	{
		name = __is.readString();
		category = __is.readString();
	}
}
