/*
 * Runs DBCom scripts through SleeHost against an in-memory H2 database registered as the pool
 * "ivr". The run helper builds the host settings and puts a preamble before each test script: the
 * preamble creates the component, a six-column table c and three rows. It returns everything
 * printed, with CRLF turned into "/". Each test names its own in-memory database, so their tables
 * stay apart, and DB_CLOSE_DELAY=-1 keeps a database alive between connections. The last test
 * calls the component directly through invoke to see whether a connection goes back to a
 * one-connection pool.
 */
package com.valmezo.reusable.comobj.dbcom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valmezo.reusable.util.Variant;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.slee.SleeHost;

class DBComTest {
	@TempDir
	Path dir;

	String run(String db, String script) throws Exception {
		Properties p = new Properties();
		p.setProperty("log.path", dir.toString());
		p.setProperty("progid.DBCom.DBCom", DBCom.class.getName());
		p.setProperty("db.ivr.driver", "org.h2.Driver");
		p.setProperty("db.ivr.url", "jdbc:h2:mem:" + db + ";DB_CLOSE_DELAY=-1");
		p.setProperty("db.ivr.user", "sa");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The create and insert in the preamble always print first, one "True" each when they
		// succeed, and the test's own lines follow.
		new SleeHost(p).run(new BufferedReader(new StringReader("Set db = CreateObject(\"DBCom.DBCom\")\n"
				+ "Print db.cnExe(\"ivr\", \"create table c(id int, name varchar(9), city varchar(9), t time, d date, s timestamp)\")\n"
				+ "Print db.cnExe(\"ivr\", \"insert into c values (1, '张三', 'BJ', '07:08:09', '2024-05-06', '2024-05-06 07:08:09'),"
				+ " (2, 'Li', NULL, NULL, NULL, NULL), (3, 'Wang', 'SH', NULL, NULL, NULL)\")\n" + script)), new PrintStream(out, true, "UTF-8"));
		// getRsString ends each row with CRLF by default, so "1|BJ\r\n2|\r\n3|SH\r\n" becomes
		// "1|BJ/2|/3|SH/" and fits on one expected line; a NULL city prints as nothing.
		return out.toString(StandardCharsets.UTF_8).replace("\r\n", "/");
	}

	@Test
	void queriesAndWalksARecordset() throws Exception {
		// Expected output: the preamble, update and getRs print True; BOF is True and EOF False;
		// there are 3 rows. rs(3) to rs(5) print the time, date and timestamp text. MoveNext gives
		// Li, MoveLast Wang, MovePrevious Li and MoveFirst 张三, and MoveNext past the last row sets
		// EOF. The default separators are "|" and CRLF with n set to 3, then "," and ";" are
		// passed.
		assertEquals("True\nTrue\nTrue\nTrue\nTrue\nFalse\n3\n张三\n1\nBJ\n07:08:09\n2024-05-06\n2024-05-06 07:08:09\nLi\nWang\nLi\n张三\nTrue\n"
				+ "1|BJ/2|/3|SH/\n3\n1,BJ;2,;3,SH;\n", run("walk",
				"Print db.cnExe(\"ivr\", \"update c set city = NULL where id = 2\")\n"
				+ "Print db.getRs(\"ivr\", \"select * from c order by id\", rs)\nPrint rs.BOF\nPrint rs.EOF\n"
				+ "Print rs.RecordCount\nPrint rs.Fields(\"name\")\nPrint rs(0)\nPrint rs(\"city\")\nPrint rs(3)\nPrint rs(4)\nPrint rs(5)\n"
				+ "rs.MoveNext()\nPrint rs.Fields(\"name\")\nrs.MoveLast()\nPrint rs(1)\nrs.MovePrevious()\n"
				+ "Print rs(1)\nrs.MoveFirst()\nPrint rs(1)\nrs.MoveLast()\nrs.MoveNext()\nPrint rs.EOF\n"
				+ "Print db.getRsString(\"ivr\", \"select id, city from c order by id\", n)\nPrint n\n"
				+ "Print db.getRsString(\"ivr\", \"select id, city from c order by id\", n, \",\", \";\")\n"));
	}

	@Test
	void limitsAndFailures() throws Exception {
		// maxrows caps the rows and ignores values outside 1..1000; bad SQL and an unknown pool give False
		assertEquals("True\nTrue\n2\n5\n1;2;\n2\nFalse\nFalse\n", run("limits",
				"db.maxrows = 2\ndb.maxrows = 5000\nPrint db.maxrows\ndb.timeout = 5\nPrint db.timeout\n"
				+ "Print db.getRsString(\"ivr\", \"select id from c order by id\", n, \",\", \";\")\nPrint n\n"
				+ "Print db.cnExe(\"ivr\", \"select * from nosuch\")\nPrint db.cnExe(\"nopool\", \"select 1\")\n"));
		// ISO-8859-1 maps every byte to a character, so the log reads without error whatever bytes
		// it holds. H2 reports the unquoted table name in upper case, and the unknown pool's name
		// must be logged too.
		String log = Files.readString(Files.list(dir).findFirst().get(), StandardCharsets.ISO_8859_1);
		assertTrue(log.contains("\"NOSUCH\" not found") && log.contains("nopool"), log);
	}

	@Test
	void givesBackItsConnectionWhileOthersHoldIt() throws Exception {
		Properties p = new Properties();
		p.setProperty("log.path", dir.toString());
		p.setProperty("db.one.driver", "org.h2.Driver");
		p.setProperty("db.one.url", "jdbc:h2:mem:one;DB_CLOSE_DELAY=-1");
		// max 1 caps pool "one" at a single connection, so a connection kept by the first call
		// would leave none for the second.
		p.setProperty("db.one.max", "1");
		SleeHost host = new SleeHost(p);
		DBCom db = new DBCom();
		db.setComputingContext(host);
		// three more holders, as when the SLEE copies the object into other variables
		db.addRef();
		db.addRef();
		db.addRef();
		// the pool has one connection, so the second call gets it only if the first gave it back
		Variant[] args = { new Variant("one", host), new Variant("select 1", host) };
		// Both invocations run in one expression and must each print True, joined by a space,
		// while four references to the object are still held.
		assertEquals("True True", db.invoke("cnExe", args) + " " + db.invoke("cnExe", args));
	}
}
