/* Stand-in of the host server's API: a list of attributes. */
package matrix.db;

import java.util.Vector;

public class AttributeList extends Vector<Attribute> {

	public AttributeList(int size) {
		super(size);
	}
}
