/*
 * Stand-in of the host server's command shell: runs the commands in a file on one Context and
 * prints each command's result. Each command ends with ';'. On a failed command it prints the error
 * and exits non-zero.
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import matrix.db.Context;
import matrix.db.MQLCommand;

public class Mql {

	public static void main(String[] args) throws Exception {
		String error = run(new Context(), Files.readString(Path.of(args[0])));
		if (error != null) {
			System.err.println("Error: " + error);
			System.exit(1);
		}
	}

	/** Runs the commands of the script up to the first that fails, and gives its error, or null. */
	static String run(Context context, String script) {
		Matcher commands = Pattern.compile("((?:\"[^\"]*\"|[^\";])*);").matcher(script);
		while (commands.find()) {
			String command = commands.group(1).trim();
			MQLCommand mql = new MQLCommand();
			if (!command.isEmpty() && !mql.executeCommand(context, command)) {
				return mql.getError();
			}
			System.out.println(mql.getResult());
		}
		return null;
	}
}
