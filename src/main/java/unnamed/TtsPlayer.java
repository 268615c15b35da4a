package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import calrarel.CalraRel;

public final class TtsPlayer implements Runnable, PlayerListener {

	private Player player;

	static {
		CalraRel.classLoaded("v");
	}

	/**
	 * Requests each string over its own HTTP connection and plays its audio to the end before the
	 * next string is requested. The connections are closed when the last one is done or has failed.
	 */
	public TtsPlayer(String[] words, String lang) {
		String ttsLanguage;
		// map the language to the TTS service's language code
		if (lang.equals("vi"))
			ttsLanguage = "vi";
		else if (lang.equals("en"))
			ttsLanguage = "en";
		else if (lang.equals("zh"))
			ttsLanguage = "zh-CN";
		else if (lang.equals("fr"))
			ttsLanguage = "fr";
		else
			ttsLanguage = " ";
		String url;
		HttpConnection connections[] = new HttpConnection[words.length];
		try {
			for(int i = 0; i< words.length; i++) {
				// The string plus a space is URL-encoded into q, and tl gets the mapped code.
				// Unsupported languages send a single space.
				url = "http://translate.google.com.vn/translate_tts?q=";
				url = url.concat(UrlEncoder.encode(words[i].concat(" ")));
				url = url.concat("&tl=").concat(ttsLanguage);
				connections[i] = (HttpConnection) Connector
						.open(url);
				connections[i].setRequestProperty("User-Agent",
						"Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:1.9.2.10) Gecko/20100914 Firefox/3.6.10");
				connections[i]
						.setRequestProperty("Accept",
								"text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
				connections[i].setRequestProperty("Accept-Language", "en-us,en;q=0.5");
				connections[i].setRequestProperty("Accept-Encoding", "gzip,deflate");
				connections[i].setRequestProperty("Accept-Charset",
						"ISO-8859-1,utf-8;q=0.7,*;q=0.7");
				connections[i].setRequestProperty("Connection", "keep-alive");
				// The field holds the playing Player until playerUpdate tears it down at its end.
				player = Manager.createPlayer(connections[i].openInputStream(),
						"audio/mpeg");
				player.addPlayerListener(this);
				synchronized (this) {
					player.start();
					while (player != null)
						wait();
				}
			}
		} catch (Exception e) {
			// The loop ends at the first failure, so the later strings are never requested.
			e.printStackTrace();
		} finally {
			for (int i = 0; i < connections.length; i++)
				try {
					if (connections[i] != null)
						connections[i].close();
				} catch (Exception e) {
				}
		}
	}

	public final synchronized void playerUpdate(Player player, String s, Object obj) {
		if (s == END_OF_MEDIA) {
			try {
				// Steps down the states in order: STARTED stop, PREFETCHED deallocate, then
				// REALIZED or UNREALIZED close.
				if (this.player != null) {
					if (this.player.getState() == Player.STARTED)
						this.player.stop();
					if (this.player.getState() == Player.PREFETCHED)
						this.player.deallocate();
					if (this.player.getState() == Player.REALIZED
							|| this.player.getState() == Player.UNREALIZED)
						this.player.close();
				}
				this.player = null;
			} catch (MediaException mediaexception) {
			}
			// The reference is cleared even when a MediaException interrupts the teardown.
			this.player = null;
			notifyAll();
		}
	}

	public final void run() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("v");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
