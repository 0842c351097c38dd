/*
 * Gives Tickable subclasses a name used for equality: objects of the same class whose names are
 * equal, or both null, are equal and hash alike. The public constructor sets the name to
 * "Anonymous" and the other constructor is private, so a subclass gets another name only by
 * assigning the protected field.
 */
package com.gardaro.lifecycle;

public abstract class NamedTickable
		implements
		Tickable {
	protected String name;

	public NamedTickable() {
		this("Anonymous");
	}

	private NamedTickable(String name){
		this.name = name;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		NamedTickable other = (NamedTickable) obj;
		boolean equals = true;
		if (name == null) {
			if (other.name != null)
				equals = false;
		} else if (!name.equals(other.name))
			equals = false;
		return equals;
	}

	@Override
	public int hashCode()
	{
		int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

}
