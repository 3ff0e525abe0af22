/*
 * Converts between in-memory NotaDomain lists and rows in the music table, opening a new
 * DatabaseHandler on GameResources.activity for each call. A recording is stored as one row per
 * note under a shared name, together with its position in the list, its note value, a normal flag
 * and its time, and getMusic reverses this mapping.
 */
package tr.com.aldato.alper.kemence.db;

import java.util.ArrayList;

import tr.com.aldato.alper.kemence.GameResources;
import tr.com.aldato.alper.kemence.recorder.NotaDomain;

public class DBProcesses {
	
	/**
	 * i records each note's list position; for example, a third note that is not normal becomes
	 * index 2 with flag 2.
	 */
	public static void record(String name, ArrayList<NotaDomain> notalist) {
		int i = 0;
		DatabaseHandler databaseHandler = new DatabaseHandler(
				GameResources.activity);
		ArrayList<MusicDomain> liste = new ArrayList<MusicDomain>();

		for (NotaDomain notaDomain : notalist) {
			int normalOrDies;
			if (notaDomain.isNormal())
				normalOrDies = 1;
			else
				normalOrDies = 2;
			MusicDomain musicDomain = new MusicDomain(name, i,
					notaDomain.getNota(), normalOrDies, notaDomain.getTime());
			liste.add(musicDomain);
			i++;
		}

		databaseHandler.addMusic(liste);
	}

	public static ArrayList<NotaDomain> getMusic(String name) {
		DatabaseHandler databaseHandler = new DatabaseHandler(
				GameResources.activity);

		ArrayList<MusicDomain> gelenList = databaseHandler.getMusic(name);
		ArrayList<NotaDomain> nListe = new ArrayList<NotaDomain>();
		for (MusicDomain mGelen : gelenList) {
			NotaDomain n = new NotaDomain();
			// Any stored flag other than 1 reads back as not normal.
			if (mGelen.getNormal() == 1)
				n.setNormal(true);
			else
				n.setNormal(false);
			n.setNota(mGelen.getNote());
			n.setTime(mGelen.getTime());
			nListe.add(n);
		}
		// The order follows the rows that the handler's getMusic returns.
		return nListe;
	}

	public static ArrayList<String> getMusicNamesList() {
		DatabaseHandler databaseHandler = new DatabaseHandler(
				GameResources.activity);

		return databaseHandler.getNamesOfMusics();
	}

	public static void deleteMusic(String musicName) {
		DatabaseHandler databaseHandler = new DatabaseHandler(
				GameResources.activity);

		databaseHandler.deleteMusic(musicName);

	}

}
