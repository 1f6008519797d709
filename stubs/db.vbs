' DBCom over the H2 pool "ivr": stubs/run stubs.slee.SleeHost stubs/slee.properties stubs/db.vbs
Set db = CreateObject("DBCom.DBCom")
Print db.cnExe("ivr", "create table caller(id int primary key, name varchar(20), city varchar(20))")
Print db.cnExe("ivr", "insert into caller values (1, '张三', 'BJ'), (2, 'Li', NULL), (3, 'Wang', 'SH')")
Print db.getRs("ivr", "select id, name, city from caller order by id", rs)
Print rs.RecordCount
Print rs.Fields("name")
rs.MoveLast()
Print rs(1)
db.maxrows = 2
Print db.getRsString("ivr", "select id, city from caller order by id", n, ",", ";")
Print n
