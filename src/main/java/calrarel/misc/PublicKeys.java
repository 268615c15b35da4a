package calrarel.misc;

/**
 * Implemented by every canvas that hands its keys to CalraRel, which calls them back here.
 */
public interface PublicKeys
{
	public void __keyPressed(int code);

	public void __keyRepeated(int code);

	public void __keyReleased(int code);
}
