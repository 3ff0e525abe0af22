package tr.com.aldato.alper.kemence.db;

/**
 * One stored row: a note of the recording named fileName, at position listIndex. normal is 1 for
 * a plain note and 2 for a sharp one.
 */
public class MusicDomain {

	private int id;
	private String fileName;
	private int listIndex;
	private int note;
	private int normal;
	private long time;

	public MusicDomain() {
	}

	public MusicDomain(String fileName, int listIndex, int note, int normal, long time) {
		this.fileName = fileName;
		this.listIndex = listIndex;
		this.note = note;
		this.normal = normal;
		this.time = time;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getListIndex() {
		return listIndex;
	}

	public void setListIndex(int listIndex) {
		this.listIndex = listIndex;
	}

	public int getNote() {
		return note;
	}

	public void setNote(int note) {
		this.note = note;
	}

	public int getNormal() {
		return normal;
	}

	public void setNormal(int normal) {
		this.normal = normal;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
