/*
 * Exposes INI file access through IDispatch. invoke matches method names case-insensitively, sends
 * readinifile to one of two readers and writeIniFile to the writer, and wraps each result in a
 * Variant built with the ComputingContext. Any other name, and every getProperty or setProperty
 * call, reports NoSuchMethodException through that context. setComputingContext must run first,
 * because every error report and every Variant uses cc. Both the sectioned reader and the writer
 * recognise section headers by whole-line regex matches through pattern.
 */
package com.valmezo.reusable.comobj.inicom;

import com.valmezo.reusable.comobj.IDispatch;
import com.valmezo.reusable.comobj.service.ComputingContext;
import com.valmezo.reusable.util.InvalidParameterCountException;
import com.valmezo.reusable.util.Variant;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  ini文件读写操作
 */
public class IniCom implements IDispatch{
	ComputingContext cc = null;

	public Variant getProperty(String propertyName, Variant[] args) throws Exception {
		cc.reportError(new NoSuchMethodException ());
		return null;
	}

	public Variant invoke(String methodName, Variant[] args) throws Exception {
		if (methodName.equalsIgnoreCase("readinifile")) {
			// Two arguments mean (file, key) and a Properties lookup; three mean (file, section,
			// key) and a section scan; any other count is reported and yields null.
			if(args.length < 2 || args.length > 3){
				cc.reportError(new InvalidParameterCountException ());
				return null;
			}else{
				return new Variant(args.length == 2 ? readIniFile(args[0].toString(), args[1].toString()) : readIniFile(args[0].toString(), args[1].toString(), args[2].toString()), cc);
			}
		}
		
		if(methodName.equalsIgnoreCase("writeIniFile")){
			if(args.length != 4){
				cc.reportError(new InvalidParameterCountException ());
				return null;
			}else{
				return new Variant(writeIniFile(args[0].toString(), args[1].toString(), args[2].toString(), args[3].toString()), cc);
			}
		}
		
		return getProperty(methodName, args);
	}

	/*
	 * 按Properties格式读INI文件中key对应的value
	 * 
	 * @param strIniFile String "ini文件名" 。
	 * @param strKey String 键
	 * @return 返回value字符串 ；null表示未找到值或者ini文件不存在。
	 */
	String readIniFile(String strIniFile, String strKey) {
		InputStream iFile = null;
		Properties iniFile = new Properties();
		
		try {
			iFile =new FileInputStream (strIniFile);
			// Properties parsing ignores sections: a header line such as [db] becomes a key with
			// an empty value, keys match case-sensitively, and a later duplicate key overrides an
			// earlier one.
			iniFile.load(iFile);
		
			String ret = iniFile.getProperty(strKey, null);
			
			iFile.close();
			return ret;
		} catch (Exception e) {
			if(iFile != null){
				try {
					iFile.close();
				} catch (Exception e1) {
				}
			}
			
			return null;
		}
	}
	
	/**
	 * 读INI文件中[section]下value
	 * 
	 * @param strIniFile
	 *            String "ini文件名" 。
	 * @param section
	 *            String 节
	 * @param strKey String 键
	 * @return 返回value字符串 ；"" 或者 null表示未找到值或者ini文件不存在。
	 */
	String readIniFile(String strIniFile, String section, String strKey) {
		BufferedReader bufferedReader = null;
		String str = "";
		boolean inSection = false;

		try {
			bufferedReader = new BufferedReader(new FileReader(strIniFile));

			while (true) {
				String strLine = bufferedReader.readLine();
				if (strLine == null) {
					return null;
				}

				// 位于哪一section
				strLine = strLine.trim();

				// Each bracketed line sets inSection; the name is quoted, so dots and other regex
				// characters match literally, and spaces are allowed, so section db matches [ db
				// ].
				if (pattern("\\[\\s*.*\\s*\\]", strLine)) {
					String st = "\\[\\s*";
					st += Pattern.quote(section);
					st += "\\s*\\]";
					inSection = pattern(st, strLine);
				}

				// 是否位于需查找section
				if (inSection) {
					// Only the first matching section is searched: this loop returns on the key,
					// on the next header or at end of file, so later same-named sections are never
					// reached.
					while ((strLine = bufferedReader.readLine()) != null) {
						// 到达下一节，本节中未找到key
						if (pattern("\\[\\s*.*\\s*\\]", strLine)) {
							return null;
						}
						// strLine去除空格
						strLine = strLine.trim();

						// 兼容部分无value的key
						String[] strArray = strLine.split("=");
						// split drops trailing empty strings, so both k and k= give one element
						// and return null when k matches; keys compare case-insensitively.
						if (strArray.length == 1) {
							str = strArray[0].trim();
							if (str.equalsIgnoreCase(strKey)) {
								return null;
							}
						} else if (strArray.length == 2) {
							str = strArray[0].trim();
							if (str.equalsIgnoreCase(strKey)) {
								str = strArray[1].trim();
								return str;
							}
						} else if (strArray.length > 2) {
							str = strArray[0].trim();
							if (str.equalsIgnoreCase(strKey)) {
								str = strLine.substring(strLine.indexOf("=") + 1)
										.trim();
								return str;
							}
						}
					}
					return null;
				}
			}

		} catch (Exception e) {
			return null;
		} finally {
			try {
				if (bufferedReader != null) {
					bufferedReader.close();
				}
			} catch (Exception e2) {
				return null;
			}
		}
	}
	
	public void setComputingContext(ComputingContext cc) {
		this.cc = cc;
	}

	public void setProperty(String propertyName, Variant[] args) throws Exception {
		cc.reportError(new NoSuchMethodException ());
	}
	
	/*
	 * 写INI文件
	 * 
	 * @param strIniFile String "ini文件名" 。
	 * @param strSection String "节"。
	 * @param strKey String 键
	 * @param strValue String 值
	 */
	boolean writeIniFile(String strIniFile, String strSection, String strKey,
			String strValue) {
		BufferedReader bufferedReader = null;
		BufferedWriter bufferedWriter = null;
		// A null argument returns false before any file access; a missing file throws
		// FileNotFoundException, an IOException, so false is returned and no file is created.
		if (strIniFile == null || strSection == null || strKey == null
				|| strValue == null) {
			return false;
		}
		try {
			// 获取INI文件所有内容
			bufferedReader = new BufferedReader(new FileReader(strIniFile));
			boolean isInSection = false;
			boolean isInTheSection = false;
			boolean isInKey = false;
			// 修改ini文件内容
			String fileContent = "";
			while (true) {
				String allLine = bufferedReader.readLine();
				if (allLine == null) {
					// A section that never matched is appended at the end: section db, key k and
					// value v add [db] then k=v.
					if (isInTheSection == false) {
						// 添加section及key
						fileContent += "[" + strSection + "]" + "\r\n";
						fileContent += strKey + "=" + strValue + "\r\n";
					}
					break;
				}
				allLine = allLine.trim();

				if (pattern("\\[\\s*.*\\s*\\]", allLine)) {
					String st = "\\[\\s*";
					st += Pattern.quote(strSection);
					st += "\\s*\\]";
					isInSection = pattern(st, allLine);
				}
				// 是否位于需查找section，且改section只能找一次
				if ((isInSection == true) && (isInTheSection == false)) {
					isInTheSection = true;
					fileContent += allLine + "\r\n";
					// 查找key
					while ((allLine = bufferedReader.readLine()) != null) {
						// 下一节则跳出本节
						if (pattern("\\[\\s*.*\\s*\\]", allLine)) {
							break;
						}
						// 已在本节更改key则不必继续判断
						if (isInKey == true) {
							break;
						}

						String remarkStr = "";
						// A remark after '#' is kept: a=1 # note with value 2 becomes a=2 # note,
						// and with no remark the line ends in a space.
						if (allLine.split("[#]").length > 1) {
							remarkStr = "#" + allLine.split("#")[1];
						}

						String strLine = allLine.split("#")[0];

						// strLine去除空格
						strLine = strLine.trim();

						// 兼容部分无value的key
						String[] strArray = strLine.split("=");
						String lineKey = strArray[0].trim();
						if (lineKey.equalsIgnoreCase(strKey)) {
							isInKey = true;
							String newLine = lineKey + "=" + strValue + " "
									+ remarkStr;
							fileContent += newLine + "\r\n";
						}
						// 若为其他key则保持key不变
						if (isInKey == false) {
							fileContent += allLine + "\r\n";
						}
					}
					// 若key不存在
					if (isInKey == false) {
						fileContent += strKey + "=" + strValue + "\r\n";
					}
				}
				// 若为其他section则保持section不变
				if (allLine != null) {
					fileContent += allLine + "\r\n";
				}
			}
			bufferedReader.close();
			// 写入更改后的文件
			bufferedWriter = new BufferedWriter(new FileWriter(strIniFile,
					false));
			bufferedWriter.write(fileContent);
			bufferedWriter.flush();
			bufferedWriter.close();
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			try {
				if (bufferedReader != null) {
					bufferedReader.close();
				}
				if (bufferedWriter != null) {
					bufferedWriter.close();
				}
			} catch (Exception e2) {
				return false;
			}
		}
	}
	
	//判断整行是否完全匹配正则表达式pa
		public boolean pattern(String pa, String line) {
			// Compiles pa on each call and requires the whole line to match, so a line with
			// leading spaces fails the header test.
			Pattern p = Pattern.compile(pa);
			Matcher m = p.matcher(line);
			return m.matches();
		}
}
