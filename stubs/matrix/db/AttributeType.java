/* Stand-in of the host server's API: the type of an attribute, known by its name. */
package matrix.db;

public class AttributeType {

	private final String name;

	public AttributeType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
