/* Stand-in of the host server's API: the error of a failed server call. */
package matrix.util;

public class MatrixException extends Exception {

	public MatrixException(String message) {
		super(message);
	}
}
