/* Stand-in of the host server's API: a business object of the session's database. */
package matrix.db;

import java.util.Map;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Reads and writes the in-memory attribute map of the Context entry keyed by type, name and
 * revision, and ignores the vault argument.
 */
public class BusinessObject {

	private final String type;
	private final String name;
	private final String revision;

	public BusinessObject(String type, String name, String revision, String vault) {
		this.type = type;
		this.name = name;
		this.revision = revision;
	}

	public boolean exists(Context context) {
		return context.objects.containsKey(Context.key(type, name, revision));
	}

	public String getTypeName() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getRevision() {
		return revision;
	}

	/** The named attributes that the object holds. */
	public AttributeList getAttributes(Context context, StringList names) throws MatrixException {
		Map<String, String> values = values(context);
		AttributeList attributes = new AttributeList(names.size());
		for (String attributeName : names) {
			if (values.containsKey(attributeName)) {
				attributes.addElement(new Attribute(new AttributeType(attributeName), values.get(attributeName)));
			}
		}
		return attributes;
	}

	public void setAttributes(Context context, AttributeList attributes) throws MatrixException {
		Map<String, String> values = values(context);
		for (Attribute attribute : attributes) {
			values.put(attribute.getName(), attribute.getValue());
		}
	}

	Map<String, String> values(Context context) throws MatrixException {
		Map<String, String> values = context.objects.get(Context.key(type, name, revision));
		if (values == null) {
			throw new MatrixException("Business object '" + type + " " + name + " " + revision + "' does not exist");
		}
		return values;
	}
}
