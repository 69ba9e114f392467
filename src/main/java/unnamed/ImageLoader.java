/*
 * Loads images stored as id-tagged chunks in one resource file. readChunk finds a chunk's payload
 * by scanning the resource stream, or cachedData when that is set. loadImage places the payload
 * between the fixed pngHeader and pngTrailer bytes and decodes the result with Image.createImage.
 * clearCache drops cachedData, so later reads go back to the stream.
 */
package unnamed;

import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public final class ImageLoader {

	private String resourcePath;
	private boolean debug;

	/**
	 * When set to 1, each payload starts with two bytes that loadImage drops; any other value uses
	 * the payload whole.
	 */
	private byte format;

	private static final byte[] pngHeader = {-119, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82};

	private static final byte[] pngTrailer = {0, 0, 0, 0, 73, 69, 78, 68, -82, 66, 96, -126};

	private byte[] cachedData;

	public ImageLoader(String resourcePath, boolean debug, byte format) {

		this.resourcePath=resourcePath;
		this.debug=debug;
		this.format=format;
		}

	// After one leading byte the data is a list of chunks: a little-endian length
	// (covering the id and the payload), a little-endian id, then the payload.
	private byte[] readChunk(int id)throws Exception {

		if(cachedData == null){

			if(debug)
				System.out.println(new StringBuffer().append("readFile(").append(id).append("): data not bufferred.").toString());

			DataInputStream in;
			in=new DataInputStream(getClass().getResourceAsStream(resourcePath));

			in.skip(1L);

			byte[] byte_word_buffer=new byte[2];
			byte[] buffer;
			short length;
			short size;

			in.readFully(byte_word_buffer,0,byte_word_buffer.length);

			length=(short)(byte_word_buffer[1] << 8 | byte_word_buffer[0] & 255);

			in.readFully(byte_word_buffer,0,byte_word_buffer.length);

			// Each non-matching chunk is skipped by its length minus the 2 id bytes already read.
			// If fewer than 2 bytes remain, no chunk has the id and null is returned.
			while((short)(byte_word_buffer[1] << 8 | byte_word_buffer[0] & 255) != id){

					in.skipBytes(length - 2);

					if(in.read(byte_word_buffer,0,byte_word_buffer.length) < 2){

						in.close();

						return null;
						}

					length=(short)(byte_word_buffer[1] << 8 | byte_word_buffer[0] & 255);

					in.readFully(byte_word_buffer,0,byte_word_buffer.length);
				}

			// length counts the id word, so a length of 10 leaves an 8-byte payload.
			buffer=new byte[size=(short)(length - 2)];

			in.readFully(buffer,0,size);

			in.close();

			return buffer;
			}
			else{

				if(debug)
					System.out.println(new StringBuffer().append("readFile(").append(id).append("): data bufferred.").toString());

				byte buffer[];

				int j=1;
				short k;

				k=(short)(cachedData[2] << 8 | cachedData[1] & 255);

				// j is the offset of the current length word. Adding 2 + k moves to the next word,
				// and running past the end returns null.
				while((short)(cachedData[j + 3] << 8 | cachedData[j + 2] & 255) != id){

					if((j+=2 + k)>=cachedData.length)
						return null;

					k=(short)(cachedData[j + 1] << 8 | cachedData[j] & 255);
					}

				buffer=new byte[k=(short)(k - 2)];

				// The payload starts 4 bytes past j, after the length and id words.
				System.arraycopy(cachedData,j + 4,buffer,0,k);

				return buffer;
		}
	}

	public final Image loadImage(int id)throws Exception {

		byte buffer[]=readChunk(id);

		Image image=null;

		if(buffer == null)
			return null;
			else{

				int skip;
				int size;
				byte[] raw=null;

				// rebuild a PNG file: signature and IHDR header, stored chunk data, IEND chunk
				if(format == 1){
					skip=2;
					size=buffer.length + 26;
					}
					else{
						skip=0;
						size=buffer.length + 28;
						}

				raw=new byte[size];

				System.arraycopy(pngHeader,0,raw,0,16);
				System.arraycopy(buffer,skip,raw,16,size - 28);
				System.arraycopy(pngTrailer,0,raw,size - 12,12);

				image=Image.createImage(raw,0,raw.length);
			}
		return image;
	}

	public final void clearCache(){

		cachedData=null;

		System.gc();
		}
	}
