// Runs at generate-sources: unpacks each resolved AAR, puts its classes.jar and libs/*.jar on the class path
// in place of the .aar, then hands the AARs' folders to resources.py (aapt: R classes, .ap_, merged manifest).
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def aarRoot = new File(target, "aars")
def handler = new DefaultArtifactHandler("jar")
handler.addedToClasspath = true
handler.extension = "jar"
handler.language = "java"
def artifacts = new LinkedHashSet()
def aarDirs = []
project.artifacts.each { a ->
    if (a.type != "aar") { artifacts << a; return }
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, ".version")
    if (!stamp.exists() || stamp.text != a.version) {
        dir.deleteDir()
        def zip = new ZipFile(a.file)
        zip.entries().each { e ->
            def out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { it << zip.getInputStream(e) }
        }
        zip.close()
        stamp.text = a.version
    }
    if (a.scope != "test") aarDirs << dir
    def jars = [new File(dir, "classes.jar")] + (new File(dir, "libs").listFiles()?.findAll { it.name.endsWith(".jar") } ?: [])
    jars.eachWithIndex { jar, i ->
        if (!jar.exists()) return
        def j = new DefaultArtifact(a.groupId, a.artifactId, a.version, a.scope, "jar", i == 0 ? null : "lib" + i, handler)
        j.file = jar
        artifacts << j
    }
}
project.setResolvedArtifacts(artifacts)

def list = new File(target, "aars/list.txt")
list.text = aarDirs.collect { it.absolutePath }.join("\n")
def cmd = ["python3", new File(project.basedir, "buildtools/resources.py").path, project.basedir.path, target.path,
           project.properties["aapt"], project.properties["framework.res"], list.path]
def proc = cmd.execute()
proc.consumeProcessOutput(System.out, System.err)
if (proc.waitFor() != 0) throw new RuntimeException("resources.py failed: " + cmd.join(" "))
