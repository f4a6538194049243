/*
 * Packs four flags into one header byte and back: bit 0 is short_long, bit 1 bigEndian, bit 6 C
 * and bit 7 M; NS, P and CL are not encoded.
 */
package mdl;

public class MDLFiled {
	public Boolean short_long;
	public Boolean bigEndian;
	public byte NS;
	public Boolean P;
	public Boolean CL;
	public Boolean C;
	public Boolean M;
	
	public MDLFiled(){
		short_long = false;
		bigEndian = false;
		C = false;
		M = true;
	}
	
	public MDLFiled(byte b){
		short_long = 0<(b&0x01);
		bigEndian = 0<(b&0x02);
		C = 0<(b&0x40);
		M = 0<(b&0x80);
	}
	
	public byte getByte(){
		byte B = 0;
		if(short_long)
			B |= 1;
		if(bigEndian)
			B |= 2;
		if(C)
			B |= 0x40;
		if(M)
			B |= 0x80;
		return B;
	}
}
