/*
 * Maps registration name strings to classes and runs one static hook on the matched class.
 * reinitClass calls staticClinitSuperClone and cleanClass calls staticSuperCleaningRoutine. Both
 * methods test the same 42 names in the same order, so a name reaches the same class in each. Each
 * class named here must declare both hooks as public static no-argument methods, or this file will
 * not compile. For "GarreTor.q", reinitClass makes LanguageChooserCanvas call CalraRel.classLoaded
 * again, and cleanClass calls its empty routine, which changes nothing.
 */
package calrarel;

import GarreTor.Main;
import GarreTor.BaseCanvas;
import GarreTor.CheckItem;
import GarreTor.SplashScreen;
import GarreTor.ChoiceTextBox;
import GarreTor.MainScreen;
import GarreTor.InputTextBox;
import GarreTor.TextPanel;
import GarreTor.RegistrationCheck;
import GarreTor.TranslateClient;
import GarreTor.TranslateCanvas;
import GarreTor.Translator;
import GarreTor.HistoryStore;
import GarreTor.TextLayout;
import GarreTor.SavedWordsCanvas;
import GarreTor.HelpCanvas;
import GarreTor.UpdateCanvas;
import GarreTor.LanguageChooserCanvas;

import unnamed.Midlet;
import unnamed.ParseException;
import unnamed.SpeechRequest;
import unnamed.XmlParser;
import unnamed.UrlEncoder;
import unnamed.StartTagEvent;
import unnamed.MainMenu;
import unnamed.TextEvent;
import unnamed.Attribute;
import unnamed.LookAheadReader;
import unnamed.TextSplitter;
import unnamed.WrappedException;
import unnamed.ElementScope;
import unnamed.XmlEscaper;
import unnamed.ParseEvent;
import unnamed.TtsConfig;
import unnamed.Namespace;
import unnamed.EndTagEvent;
import unnamed.AudioBuffer;
import unnamed.TtsPlayer;
import unnamed.Element;
import unnamed.XmlReader;
import unnamed.SpeechSettings;
import unnamed.TtsService;

/**
 * Abstract and made only of static methods, so it is used through its class name and never
 * instantiated. Adding a class means adding a branch to both methods with the same string. A name
 * that matches nothing is tested against every entry, which takes 42 equals calls, before the
 * method returns.
 */
public abstract class ClassManager
{
	/**
	  * Reinitializes the static state of the class registered under the given name.
	  *
	  * @param className the name of the class that we want to reinitialize.
	  */
	public static void reinitClass( String className )
	{
		// Names are compared exactly and case-sensitively. The "GarreTor." prefix is the only thing
		// that tells the two families apart: "GarreTor.a" and "a" reach different classes. A name
		// that matches no entry does nothing and raises no error. A null name throws
		// NullPointerException from equals. Each entry must use the same string that its class
		// passes to CalraRel.classLoaded; LanguageChooserCanvas uses "GarreTor.q" in both places. All
		// names are distinct, so the order of the branches has no effect on the result.
		if (className.equals("Midlet"))
			Midlet.staticClinitSuperClone();
		else
		if (className.equals("GarreTor.Main"))
			Main.staticClinitSuperClone();
		else
		if (className.equals("GarreTor.a"))
			BaseCanvas.staticClinitSuperClone();
		else
		if (className.equals("GarreTor.b"))
			CheckItem.staticClinitSuperClone();
		else
		if (className.equals("GarreTor.c"))
			SplashScreen.staticClinitSuperClone();
		else
		if (className.equals("GarreTor.d"))
			ChoiceTextBox.staticClinitSuperClone();
		else
		if (className.equals("GarreTor.e"))
			MainScreen.staticClinitSuperClone();
		else
		if (className.equals("GarreTor.f"))
			InputTextBox.staticClinitSuperClone();
		else
		if (className.equals("GarreTor.g"))
			TextPanel.staticClinitSuperClone();
		else
		if (className.equals("GarreTor.h"))
			RegistrationCheck.staticClinitSuperClone();
		else
		if (className.equals("GarreTor.i"))
			TranslateClient.staticClinitSuperClone();
		else
		if (className.equals("GarreTor.j"))
			TranslateCanvas.staticClinitSuperClone();
		else
		if (className.equals("GarreTor.k"))
			HistoryStore.staticClinitSuperClone();
		else
		if (className.equals("GarreTor.l"))
			Translator.staticClinitSuperClone();
		else
		if (className.equals("GarreTor.m"))
			TextLayout.staticClinitSuperClone();
		else
		if (className.equals("GarreTor.n"))
			SavedWordsCanvas.staticClinitSuperClone();
		else
		if (className.equals("GarreTor.o"))
			HelpCanvas.staticClinitSuperClone();
		else
		if (className.equals("GarreTor.p"))
			UpdateCanvas.staticClinitSuperClone();
		else
		if (className.equals("GarreTor.q"))
			LanguageChooserCanvas.staticClinitSuperClone();
		else
		if (className.equals("a"))
			ParseException.staticClinitSuperClone();
		else
		if (className.equals("aa"))
			SpeechRequest.staticClinitSuperClone();
		else
		if (className.equals("b"))
			XmlParser.staticClinitSuperClone();
		else
		if (className.equals("c"))
			UrlEncoder.staticClinitSuperClone();
		else
		if (className.equals("d"))
			StartTagEvent.staticClinitSuperClone();
		else
		if (className.equals("e"))
			MainMenu.staticClinitSuperClone();
		else
		if (className.equals("f"))
			TextEvent.staticClinitSuperClone();
		else
		if (className.equals("h"))
			Attribute.staticClinitSuperClone();
		else
		if (className.equals("j"))
			LookAheadReader.staticClinitSuperClone();
		else
		if (className.equals("k"))
			TextSplitter.staticClinitSuperClone();
		else
		if (className.equals("l"))
			WrappedException.staticClinitSuperClone();
		else
		if (className.equals("m"))
			ElementScope.staticClinitSuperClone();
		else
		if (className.equals("n"))
			XmlEscaper.staticClinitSuperClone();
		else
		if (className.equals("p"))
			ParseEvent.staticClinitSuperClone();
		else
		if (className.equals("q"))
			TtsConfig.staticClinitSuperClone();
		else
		if (className.equals("r"))
			Namespace.staticClinitSuperClone();
		else
		if (className.equals("s"))
			EndTagEvent.staticClinitSuperClone();
		else
		if (className.equals("t"))
			AudioBuffer.staticClinitSuperClone();
		else
		if (className.equals("v"))
			TtsPlayer.staticClinitSuperClone();
		else
		if (className.equals("w"))
			Element.staticClinitSuperClone();
		else
		if (className.equals("x"))
			XmlReader.staticClinitSuperClone();
		else
		if (className.equals("y"))
			SpeechSettings.staticClinitSuperClone();
		else
		if (className.equals("z"))
			TtsService.staticClinitSuperClone();
	}

	/**
	  * Cleans a class by calling its static cleaning routine.
	  *
	  * @param className the name of the class to clean.
	  */
	public static void cleanClass( String className )
	{
		// Uses the same exact-match rules as reinitClass. Of the bare single letters, "g", "i",
		// "o" and "u" have no entry, so cleanClass("g") returns without calling anything, while
		// cleanClass("GarreTor.g") reaches TextPanel.
		if (className.equals("Midlet"))
			Midlet.staticSuperCleaningRoutine();
		else
		if (className.equals("GarreTor.Main"))
			Main.staticSuperCleaningRoutine();
		else
		if (className.equals("GarreTor.a"))
			BaseCanvas.staticSuperCleaningRoutine();
		else
		if (className.equals("GarreTor.b"))
			CheckItem.staticSuperCleaningRoutine();
		else
		if (className.equals("GarreTor.c"))
			SplashScreen.staticSuperCleaningRoutine();
		else
		if (className.equals("GarreTor.d"))
			ChoiceTextBox.staticSuperCleaningRoutine();
		else
		if (className.equals("GarreTor.e"))
			MainScreen.staticSuperCleaningRoutine();
		else
		if (className.equals("GarreTor.f"))
			InputTextBox.staticSuperCleaningRoutine();
		else
		if (className.equals("GarreTor.g"))
			TextPanel.staticSuperCleaningRoutine();
		else
		if (className.equals("GarreTor.h"))
			RegistrationCheck.staticSuperCleaningRoutine();
		else
		if (className.equals("GarreTor.i"))
			TranslateClient.staticSuperCleaningRoutine();
		else
		if (className.equals("GarreTor.j"))
			TranslateCanvas.staticSuperCleaningRoutine();
		else
		if (className.equals("GarreTor.k"))
			HistoryStore.staticSuperCleaningRoutine();
		else
		if (className.equals("GarreTor.l"))
			Translator.staticSuperCleaningRoutine();
		else
		if (className.equals("GarreTor.m"))
			TextLayout.staticSuperCleaningRoutine();
		else
		if (className.equals("GarreTor.n"))
			SavedWordsCanvas.staticSuperCleaningRoutine();
		else
		if (className.equals("GarreTor.o"))
			HelpCanvas.staticSuperCleaningRoutine();
		else
		if (className.equals("GarreTor.p"))
			UpdateCanvas.staticSuperCleaningRoutine();
		else
		if (className.equals("GarreTor.q"))
			LanguageChooserCanvas.staticSuperCleaningRoutine();
		else
		if (className.equals("a"))
			ParseException.staticSuperCleaningRoutine();
		else
		if (className.equals("aa"))
			SpeechRequest.staticSuperCleaningRoutine();
		else
		if (className.equals("b"))
			XmlParser.staticSuperCleaningRoutine();
		else
		if (className.equals("c"))
			UrlEncoder.staticSuperCleaningRoutine();
		else
		if (className.equals("d"))
			StartTagEvent.staticSuperCleaningRoutine();
		else
		if (className.equals("e"))
			MainMenu.staticSuperCleaningRoutine();
		else
		if (className.equals("f"))
			TextEvent.staticSuperCleaningRoutine();
		else
		if (className.equals("h"))
			Attribute.staticSuperCleaningRoutine();
		else
		if (className.equals("j"))
			LookAheadReader.staticSuperCleaningRoutine();
		else
		if (className.equals("k"))
			TextSplitter.staticSuperCleaningRoutine();
		else
		if (className.equals("l"))
			WrappedException.staticSuperCleaningRoutine();
		else
		if (className.equals("m"))
			ElementScope.staticSuperCleaningRoutine();
		else
		if (className.equals("n"))
			XmlEscaper.staticSuperCleaningRoutine();
		else
		if (className.equals("p"))
			ParseEvent.staticSuperCleaningRoutine();
		else
		if (className.equals("q"))
			TtsConfig.staticSuperCleaningRoutine();
		else
		if (className.equals("r"))
			Namespace.staticSuperCleaningRoutine();
		else
		if (className.equals("s"))
			EndTagEvent.staticSuperCleaningRoutine();
		else
		if (className.equals("t"))
			AudioBuffer.staticSuperCleaningRoutine();
		else
		if (className.equals("v"))
			TtsPlayer.staticSuperCleaningRoutine();
		else
		if (className.equals("w"))
			Element.staticSuperCleaningRoutine();
		else
		if (className.equals("x"))
			XmlReader.staticSuperCleaningRoutine();
		else
		if (className.equals("y"))
			SpeechSettings.staticSuperCleaningRoutine();
		else
		if (className.equals("z"))
			TtsService.staticSuperCleaningRoutine();
	}

}
