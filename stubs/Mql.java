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
		Context context = new Context();
		Matcher commands = Pattern.compile("((?:\"[^\"]*\"|[^\";])*);").matcher(Files.readString(Path.of(args[0])));
		while (commands.find()) {
			String command = commands.group(1).trim();
			MQLCommand mql = new MQLCommand();
			if (!command.isEmpty() && !mql.executeCommand(context, command)) {
				System.err.println("Error: " + mql.getError());
				System.exit(1);
			}
			System.out.println(mql.getResult());
		}
	}
}
