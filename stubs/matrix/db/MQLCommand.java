/*
 * Stand-in of the host server's API: runs one command of the server's command language on the
 * session's in-memory database. $1..$n in the command stand for the args, each as one whole word;
 * a double-quoted word may hold spaces and line breaks.
 */
package matrix.db;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import matrix.util.MatrixException;

public class MQLCommand {

	private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|(\\S+)");

	private String result = "";
	private String error = "";

	public boolean executeCommand(Context context, String command, String... args) {
		result = "";
		error = "";
		try {
			result = run(context, words(command, args));
			return true;
		} catch (Exception e) {
			Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
			error = cause.toString();
			return false;
		}
	}

	public String getResult() {
		return result;
	}

	public String getError() {
		return error;
	}

	private static List<String> words(String command, String[] args) {
		List<String> words = new ArrayList<>();
		Matcher matcher = WORD.matcher(command);
		while (matcher.find()) {
			String word = matcher.group(1);
			if (word == null) {
				word = matcher.group(2);
				if (word.matches("\\$\\d+")) {
					word = args[Integer.parseInt(word.substring(1)) - 1];
				}
			}
			words.add(word);
		}
		return words;
	}

	private static String run(Context context, List<String> words) throws Exception {
		String verb = String.join(" ", words.subList(0, Math.min(2, words.size())));
		if (verb.equals("execute program")) {
			// execute program NAME -method METHOD [ARG]...
			Class<?> program = Class.forName(words.get(2) + "_mxJPO");
			Method method = program.getMethod(words.get(4), Context.class, String[].class);
			Object returned = method.invoke(program.getConstructor().newInstance(), context,
					words.subList(5, words.size()).toArray(new String[0]));
			return returned == null ? "" : returned.toString();
		}
		if (verb.matches("(add|list) (type|attribute|relationship|interface)")) {
			// add KIND NAME defines it; list KIND NAME gives NAME when it is defined
			String definition = words.get(1) + "\t" + words.get(2);
			if (words.get(0).equals("add")) {
				context.schema.add(definition);
				return "";
			}
			return context.schema.contains(definition) ? words.get(2) : "";
		}
		switch (verb) {
		case "add bus":
			context.objects.put(Context.key(words.get(2), words.get(3), words.get(4)), pairs(words));
			return "";
		case "modify bus":
			object(context, words).putAll(pairs(words));
			return "";
		case "print bus":
			// print bus T N R select attribute[ATTR].value dump
			String attribute = words.get(6).replaceFirst("^attribute\\[(.*)\\]\\.value$", "$1");
			return object(context, words).getOrDefault(attribute, "");
		default:
			throw new MatrixException("Unknown command: " + String.join(" ", words));
		}
	}

	/** The attribute values of the object T N R that the command names. */
	private static Map<String, String> object(Context context, List<String> words) throws MatrixException {
		return new BusinessObject(words.get(2), words.get(3), words.get(4), "").values(context);
	}

	/** The attribute name and value pairs that follow T N R. */
	private static Map<String, String> pairs(List<String> words) {
		Map<String, String> values = new HashMap<>();
		for (int i = 5; i + 1 < words.size(); i += 2) {
			values.put(words.get(i), words.get(i + 1));
		}
		return values;
	}
}
