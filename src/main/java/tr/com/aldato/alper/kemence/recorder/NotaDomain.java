package tr.com.aldato.alper.kemence.recorder;

/**
 * One note played while recording: a plain (normal) or sharp key, its sound number and the
 * recordCounter tick at which it was played.
 */
public class NotaDomain {

	private boolean normal;
	private int nota;
	private long time;

	public boolean isNormal() {
		return normal;
	}

	public void setNormal(boolean normal) {
		this.normal = normal;
	}

	public int getNota() {
		return nota;
	}

	public void setNota(int nota) {
		this.nota = nota;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
