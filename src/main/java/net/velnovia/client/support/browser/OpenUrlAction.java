/*
 * A Swing action that opens a fixed URL in the system browser. It tries the java.awt.Desktop
 * browse call first. If that call is unsupported or throws, it falls back to launching a platform
 * command chosen from the os.name property. Every failure is logged, not thrown.
 */
package net.velnovia.client.support.browser;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.AbstractAction;

import org.tinylog.Logger;

public final class OpenUrlAction extends AbstractAction {
	
	private final String url;

	/**
	 * Create action with a link and a name
	 */
    public OpenUrlAction(String url, String name) {
        super(name);
        this.url = url;
    }

	@Override
	public final void actionPerformed(ActionEvent e) {
		try {
	        // Parsing through URL first means a malformed link raises MalformedURLException, which
	        // is logged by the outer catch before any launch is tried.
	        URI uri = new URL(this.url).toURI();
	
	        Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;

	        if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
	            try {
	                desktop.browse(uri);
	                // Returning here skips the OS-specific fallback whenever browse() succeeds.
	                return;
	            } catch (Exception ex) {
	                Logger.warn("Desktop.browse() failed, attempting OS-specific fallback. Reason: " + ex.getMessage());
	            }
	        }
	        // The match is by substring on the lowercased name, for example "Windows 11" becomes
	        // "windows 11" and matches "win".
	        String os = System.getProperty("os.name").toLowerCase();
	        // exec() only starts the process and does not wait for it, so only launch errors such
	        // as a missing command reach this catch.
	        try {
	            Runtime rt = Runtime.getRuntime();
	
	            if (os.contains("win")) {
	                String[] cmd = {"rundll32", "url.dll,FileProtocolHandler", uri.toString()};
	                rt.exec(cmd);
	
	            } else if (os.contains("mac")) {
	                String[] cmd = {"open", uri.toString()};
	                rt.exec(cmd);
	
	            } else if (os.contains("nix") || os.contains("nux") || os.contains("aix")) {
	                String[] cmd = {"xdg-open", uri.toString()};
	                rt.exec(cmd);
	
	            } else {
	                Logger.error("Cannot open browser. Unsupported operating system: " + os);
	            }
	        } catch (Exception ex) {
	            Logger.error(ex, "Native OS fallback to open URL also failed.");
	        }
		} catch (URISyntaxException | MalformedURLException exc) {
			Logger.error(exc);
	    }
	}
}
