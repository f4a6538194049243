/*
 * Parses INI-style text into a map from section name to keys, where each key holds every value
 * given for it in file order. load reads line by line, opens a new or existing section at each
 * bracketed header, and adds key=value lines to the section currently open. The getters then read
 * that shared map. Calling load again clears earlier results first.
 */
package support.iniDocment;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class IniProperties {

	/**
	 * Keyed by section name without brackets, so a name seen twice shares one inner map.
	 */
	HashMap<String, Map<String, ArrayList<String>>> sectionMap = new HashMap<String, Map<String, ArrayList<String>>>();

	public void load(InputStream inputStream) {
		sectionMap.clear();
		InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
		BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
		try {
			String line = bufferedReader.readLine();
			int lineNumber = 1;
			Map<String, ArrayList<String>> ds = null;
			while(line!=null){
				// Header detection runs on the untrimmed line, so a header with leading or
				// trailing spaces is not recognised.
				if(isSection(line)){
					line = line.trim();
					String sn = getSectionName(line);
					// Only the name is used, as the map key via toString; the index counts
					// headers, not text lines.
					Section se = new Section(sn,lineNumber);
					if(sectionMap.containsKey(se.toString())){
						ds = sectionMap.get(sn);
					}else{
						ds = new HashMap<String, ArrayList<String>>();
						sectionMap.put(se.toString(), (HashMap<String, ArrayList<String>>)ds);
					}
					lineNumber++;
				}
				// Key/value lines before the first header are dropped because no section is open
				// yet.
				if(ds != null && isKeyValue(line)){
					// Splitting at the first '=' keeps later ones in the value: 'url = a=b' gives
					// key 'url' and value 'a=b'.
					String[] keyV = line.split("=", 2);
					// A repeated key appends to its list instead of replacing it.
					if(ds.get(keyV[0].trim()) == null){
						ArrayList<String> dd = new ArrayList<String>();
						dd.add(keyV[1].trim());
						ds.put(keyV[0].trim(), dd);
					}else{
						ds.get(keyV[0].trim()).add(keyV[1].trim());
					}
				}
				line = bufferedReader.readLine();
			}
		} catch (IOException e) {
			// On a read error, the sections parsed so far stay in the map.
			e.printStackTrace();
		}
	}
	
	public void load(byte[] iniDoc) {
		load(new ByteArrayInputStream(iniDoc));
	}

	/**
	 * Returns null when either the section or the key is absent.
	 */
	public ArrayList<String> getValueBySectionName(String sectionName, String key){
		Map<String,ArrayList<String>> sn = sectionMap.get(sectionName);
		if(sn!=null){
			return sn.get(key);
		}
		return null;
	}
	
	private boolean isKeyValue(String line){
		if(line.indexOf("=") == -1){
			return false;
		}
		return true;
	}
	
	/**
	 * Drops the first and last characters, so '[db]' becomes 'db'.
	 */
	private String getSectionName(String line){
		return line.substring(1, line.length()-1);
	}
	
	private boolean isSection(String line){
		if(line.startsWith("[") && line.endsWith("]")){
			return true;
		}
		return false;
	}

	public Map<String,ArrayList<String>> getSectionMap(String sectionName) {
		return sectionMap.get(sectionName);
	}

	/**
	 * Order follows HashMap iteration, not the order in the file.
	 */
	public ArrayList<String> getSectionNames() {
		ArrayList<String> resultList = new ArrayList<String>();
		Set<String> set = sectionMap.keySet();
		for(String sectionName : set){
			resultList.add(sectionName);
		}
		return resultList;
	}
	
	class Section{

		private int index;//段序号
		private String name;//段名称
		
		public Section(String name , int index){
			this.index = index;
			this.name = name;
		}
		
		public int getIndex() {
			return index;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int hashCode(){
			return name.hashCode();
		}
		
		@Override
		public String toString() {
			return name.toString();
		}
		
	}
}
