/*
 * Provides a single mixer whose only source lines are clips.
 */
package cartefactice;

import java.io.IOException;

import javax.sound.sampled.*;
import javax.sound.sampled.spi.MixerProvider;

/**
 * Stand-in for a sound card, used only on the test class path: its one Mixer hands out Clips that
 * keep their state and play nothing.
 */
public class CarteSonFactice extends MixerProvider {
	static final Line.Info CLIP = new DataLine.Info(Clip.class, null);
	static final Mixer.Info INFO = new Mixer.Info("Carte son factice", "", "", ""){};
	static final Mixer MIXER = new Melangeur();
	
	public Mixer.Info[] getMixerInfo(){ return new Mixer.Info[]{INFO}; }
	public Mixer getMixer(Mixer.Info info){ return MIXER; }
	
	static class Ligne implements Line {
		boolean ouvert, actif;
		public Line.Info getLineInfo(){ return CLIP; }
		public void open(){ ouvert=true; }
		public void close(){ ouvert=actif=false; }
		public boolean isOpen(){ return ouvert; }
		public Control[] getControls(){ return new Control[0]; }
		public boolean isControlSupported(Control.Type type){ return false; }
		public Control getControl(Control.Type type){ return null; }
		public void addLineListener(LineListener l){}
		public void removeLineListener(LineListener l){}
	}
	
	static class Melangeur extends Ligne implements Mixer {
		public Line.Info getLineInfo(){ return new Line.Info(Mixer.class); }
		public Mixer.Info getMixerInfo(){ return INFO; }
		public Line.Info[] getSourceLineInfo(){ return new Line.Info[]{CLIP}; }
		public Line.Info[] getTargetLineInfo(){ return new Line.Info[0]; }
		public Line.Info[] getSourceLineInfo(Line.Info info){ return isLineSupported(info) ? getSourceLineInfo() : getTargetLineInfo(); }
		public Line.Info[] getTargetLineInfo(Line.Info info){ return getTargetLineInfo(); }
		public boolean isLineSupported(Line.Info info){ return CLIP.matches(info); }
		/**
		 * Returns a new clip for any info, where a real Mixer throws IllegalArgumentException for
		 * an unsupported line.
		 */
		public Line getLine(Line.Info info){ return new Lecteur(); }
		public int getMaxLines(Line.Info info){ return AudioSystem.NOT_SPECIFIED; }
		public Line[] getSourceLines(){ return new Line[0]; }
		public Line[] getTargetLines(){ return new Line[0]; }
		public void synchronize(Line[] lignes, boolean b){}
		public void unsynchronize(Line[] lignes){}
		public boolean isSynchronizationSupported(Line[] lignes, boolean b){ return false; }
	}
	
	static class Lecteur extends Ligne implements Clip {
		AudioFormat format;
		int longueur, position;
		/**
		 * The sample bytes are dropped; only the frame count, taille divided by the frame size, is
		 * kept.
		 */
		public void open(AudioFormat f, byte[] donnees, int debut, int taille){ format=f; longueur=taille/f.getFrameSize(); ouvert=true; }
		public void open(AudioInputStream flux) throws IOException {
			byte[] donnees = flux.readAllBytes();
			open(flux.getFormat(), donnees, 0, donnees.length);
		}
		public void start(){ actif=true; }
		/**
		 * The loop count is ignored and the position never advances, unlike a real clip.
		 */
		public void loop(int n){ actif=true; }
		public void stop(){ actif=false; }
		public boolean isRunning(){ return actif; }
		public boolean isActive(){ return actif; }
		public AudioFormat getFormat(){ return format; }
		public int getFrameLength(){ return longueur; }
		public int getFramePosition(){ return position; }
		public long getLongFramePosition(){ return position; }
		public void setFramePosition(int p){ position=p; }
		public long getMicrosecondLength(){ return 0; }
		public long getMicrosecondPosition(){ return 0; }
		public void setMicrosecondPosition(long p){}
		public void setLoopPoints(int debut, int fin){}
		public void drain(){}
		public void flush(){}
		public int getBufferSize(){ return 0; }
		public int available(){ return 0; }
		public float getLevel(){ return 0; }
	}
}
