package emp.HellFire.Cmobs;

import java.io.InputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * Reads the latest published version from the plugin's files feed on bukkit.org (RSS, newest item
 * first, its title ending in the version, e.g. "CustomMobs v2.2"). The system property
 * custommobs.updateurl replaces the feed's address.
 */
public class Update {
	private static final String FEED = "https://dev.bukkit.org/bukkit-plugins/custommobs/files.rss";

	/**
	 * The number at the end of the title, e.g. "CustomMobs v2.2" gives 2.2 and "v3" gives 3.
	 */
	private static final Pattern VERSION = Pattern.compile("(\\d+(\\.\\d+)?)\\s*$");

	/**
	 * The latest version, or the local one when the feed can't be read, so nothing is flagged.
	 */
	public double getVersion() {
		// try-with-resources closes the stream on every path, the failing ones too.
		try (InputStream in = new URL(System.getProperty("custommobs.updateurl", FEED)).openStream()) {
			// An empty feed gives a null item, and the NullPointerException ends in the catch
			// below.
			Element item = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("item").item(0);
			String title = item.getElementsByTagName("title").item(0).getTextContent();
			Matcher m = VERSION.matcher(title);
			// When the title ends in no number, group throws IllegalStateException, which the
			// catch below handles.
			m.find();
			return Double.parseDouble(m.group(1));
		} catch (Exception e) {
			System.out.println("[CustomMobs] Could not read the update feed: " + e);
			return Main.localversion;
		}
	}
}
